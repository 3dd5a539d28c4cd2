/*
 * Dagger factory that builds a new b_2 on every get() call from seven injected providers. Each
 * provided value is cast to the type b_2's constructor expects for that position: a FirebaseApp,
 * two Firebase inject providers, an installations API, a RemoteConfigManager, a U7.a_2 and a
 * SessionManager. The parameter names do not always match what is cast: settingsProvider supplies
 * the installations API.
 */
package S7;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class d_2 implements Factory {

  public final Provider a;
  public final Provider b;
  public final Provider c;
  public final Provider d;
  /**
   * The last three fields are dagger.internal.Provider rather than javax.inject.Provider, but
   * get() reads all seven the same way.
   */
  public final dagger.internal.Provider e;
  public final dagger.internal.Provider f;
  public final dagger.internal.Provider g;

  public d_2(
      Provider appProvider,
      Provider logSourceProvider,
      Provider settingsProvider,
      Provider fallbackConfigProvider,
      dagger.internal.Provider remoteConfigProvider,
      dagger.internal.Provider traceConfigProvider,
      dagger.internal.Provider sessionManagerProvider) {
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
    // Every provider is queried again on each call, so whether dependencies are shared between b_2
    // instances depends only on how each provider is scoped.
    return new b_2(
        (FirebaseApp) a.get(),
        (com.google.firebase.inject.Provider) b.get(),
        (com.google.firebase.installations.FirebaseInstallationsApi) c.get(),
        (com.google.firebase.inject.Provider) d.get(),
        (RemoteConfigManager) e.get(),
        (U7.a_2) f.get(),
        (SessionManager) g.get());
  }
}
