package logging

import android.util.Log

/**
 * The app's debug log.
 */
object Logger {
    val instance: Logger get() = this

    fun log(message: String) {
        Log.d("Veltenix", message)
    }
}
