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

    private val nextTag = ThreadLocal<String?>()

    /** The tag of this thread's next message only. */
    fun tag(tag: String) = nextTag.set(tag)

    fun d(message: String) {
        Log.d(nextTag.get() ?: "Veltenix", message)
        nextTag.remove()
    }
}
