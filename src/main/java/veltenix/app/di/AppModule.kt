/*
 * Hilt singleton-scope providers for prefs, config, the account manager and analytics.
 * RemoteConfigPrefs is a singleton, so the runtime ConfigProvider and the debug menu's
 * ConfigRepository share one local-override store, and an edit made in the debug menu is what the
 * provider then reads. Both remote sides are seeded from the same remoteConfigDefaults map. Every
 * provider that casts Application to App throws ClassCastException if the running application is
 * some other class.
 */
package veltenix.app.di

import analytics.AmplitudeTracker
import analytics.Analytics
import analytics.AnalyticsTracker
import android.app.Application
import clients.AmplitudeClientHolder
import clients.AppsFlyerClientHolder
import clients.FirebaseClientHolder
import com.amplitude.android.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import concurrency.AppDispatchers
import app.config.ConfigRepository
import app.config.RemoteConfigStore
import app.flow.RemoteConfigProvider
import app.remoteconfig.RemoteConfigPrefs
import config.ConfigProvider
import config.LayeredConfigProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import veltenix.app.App
import app.account.AccountManager
import prefs.UserPrefs
import prefs.NavigationPrefs
import javax.inject.Singleton

/** The app's services. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Singleton, so every consumer reads and writes the same override store.
     */
    @Provides
    @Singleton
    fun remoteConfigPrefs(app: Application) = RemoteConfigPrefs(app as App)

    /** No remote config service is reached here: the remote side holds its in-app defaults and local overrides apply. */
    @Provides
    @Singleton
    fun configProvider(local: RemoteConfigPrefs): ConfigProvider = LayeredConfigProvider(RemoteConfigProvider(remoteConfigDefaults), local)

    /** The debug menu's view of the same remote config, with the local overrides. */
    @Provides
    @Singleton
    fun configRepository(local: RemoteConfigPrefs) =
        ConfigRepository(AppDispatchers(), RemoteConfigStore(FirebaseRemoteConfig(remoteConfigDefaults)), local)
    /**
     * Unscoped, so each injection gets a new NavigationPrefs over the same App.
     */
    @Provides
    fun navigationPrefs(app: Application) = NavigationPrefs(app as App)

    /**
     * Lets other providers, such as accountManager, ask for App directly instead of casting
     * Application themselves.
     */
    @Provides
    fun app(app: Application) = app as App

    /**
     * Unscoped: each injection builds a new AccountManager over a new UserPrefs.
     */
    @Provides
    fun accountManager(app: App) = AccountManager(UserPrefs(app))

    /** Every event goes to AppsFlyer, Firebase and Amplitude. */
    @Provides
    @Singleton
    fun analytics(app: Application): Analytics {
        // One dispatcher set, shared by all three trackers.
        val dispatchers = AppDispatchers()
        // Built once because of @Singleton, so each tracker's client holder is created only once
        // per process.
        return Analytics(
            listOf(
                AnalyticsTracker(app as App, AppsFlyerClientHolder(), dispatchers),
                AnalyticsTracker(FirebaseClientHolder(FirebaseAnalytics.getInstance(app)), dispatchers),
                AmplitudeTracker(AmplitudeClientHolder(Amplitude()), dispatchers),
            ),
        )
    }
}
