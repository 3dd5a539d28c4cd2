package veltenix.app

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import navigation2.NavArgsStore

/**
 * The application. Hilt long form: kapt writes Hilt_App, which sets up the dependency graph.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        // Screen arguments saved before a process death are read back from this file.
        NavArgsStore.preferences = getSharedPreferences("nav_args_store", MODE_PRIVATE)
    }
}
