// Stand-in: Firebase Performance's entry object (S7.b_2), which S7.d_2 (its generated factory) builds;
// firebase-perf is not served. It keeps the parts it is built from.
package S7

import com.google.firebase.FirebaseApp
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.session.SessionManager

class b_2(
    @JvmField val app: FirebaseApp,
    @JvmField val remoteConfigProvider: com.google.firebase.inject.Provider<*>,
    @JvmField val installations: com.google.firebase.installations.FirebaseInstallationsApi,
    @JvmField val transportFactoryProvider: com.google.firebase.inject.Provider<*>,
    @JvmField val remoteConfigManager: RemoteConfigManager,
    @JvmField val configResolver: U7.a_2,
    @JvmField val sessionManager: SessionManager,
)
