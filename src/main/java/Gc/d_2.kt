package Gc

import android.util.Log
import logging.Logger

/** The app's log under its minified name: [a] is the one instance. */
class d_2 private constructor() {
    /** A debug message. */
    fun a(message: String) = Logger.log(message)

    /** An error with its cause. */
    fun c(t: Throwable, message: String) {
        Log.e("Veltenix", message, t)
    }

    companion object {
        @JvmField
        val a = d_2()
    }
}
