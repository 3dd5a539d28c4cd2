package S7;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class d_2 implements a9.d_2 {

  public final V7.a_2 a;
  public final V7.a_2 b;
  public final V7.a_2 c;
  public final V7.a_2 d;
  public final G9.e_2 e;
  public final G9.e_2 f;
  public final G9.e_2 g;

  public d_2(
      V7.a_2 appProvider,
      V7.a_2 logSourceProvider,
      V7.a_2 settingsProvider,
      V7.a_2 fallbackConfigProvider,
      G9.e_2 remoteConfigProvider,
      G9.e_2 traceConfigProvider,
      G9.e_2 sessionManagerProvider) {
    this.a = appProvider;
    this.b = logSourceProvider;
    this.c = settingsProvider;
    this.d = fallbackConfigProvider;
    this.e = remoteConfigProvider;
    this.f = traceConfigProvider;
    this.g = sessionManagerProvider;
  }

  @Override
  public final Object get() {
    // Builds a new b_2 on every call, reading each provider at that moment. Argument order must
    // match the b_2 constructor; two pairs share a type, so swapping them still compiles.
    return new b_2(
        (FirebaseApp) a.get(),
        (K7.b_2) b.get(),
        (L7.e_2) c.get(),
        (K7.b_2) d.get(),
        (RemoteConfigManager) e.get(),
        (U7.a_2) f.get(),
        (SessionManager) g.get());
  }
}
