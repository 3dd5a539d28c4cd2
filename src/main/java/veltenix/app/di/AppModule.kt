package veltenix.app.di

import android.app.Application
import app.flow.RemoteConfigProvider
import app.remoteconfig.RemoteConfigPrefs
import config.ConfigProvider
import config.LayeredConfigProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import veltenix.app.App
import javax.inject.Singleton

/** The app's services. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun remoteConfigPrefs(app: Application) = RemoteConfigPrefs(app as App)

    /** No remote config service is reached here: the remote side is empty and local overrides apply. */
    @Provides
    @Singleton
    fun configProvider(local: RemoteConfigPrefs): ConfigProvider = LayeredConfigProvider(RemoteConfigProvider(emptyMap()), local)
}
