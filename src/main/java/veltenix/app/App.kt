package veltenix.app

import android.app.Application
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import navigation.NavArgsStore
import veltenix.app.core.network.veltenix.VeltenixWorkerFactory
import javax.inject.Inject

/**
 * The application. Hilt long form: kapt writes Hilt_App, which sets up the dependency graph.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: VeltenixWorkerFactory

    /** WorkManager starts on first use with the app's worker factory. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // Screen arguments saved before a process death are read back from this file.
        NavArgsStore.preferences = getSharedPreferences("nav_args_store", MODE_PRIVATE)
    }
}
