/*
 * Implements Logger by sending each level to Android's Log under one fixed tag, with trace going
 * to verbose.
 */
package app.location

import android.util.Log
import logger.Logger

object LogcatLogger : Logger {
    override fun debug(message: String) {
        Log.d("LogcatLogger", message)
    }

    override fun warn(message: String) {
        Log.w("LogcatLogger", message)
    }

    override fun info(message: String) {
        Log.i("LogcatLogger", message)
    }

    override fun trace(message: String) {
        Log.v("LogcatLogger", message)
    }

}
