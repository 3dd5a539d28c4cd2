package app.location

import logger.Logger
import logging.NativeLog

object LogcatLogger : Logger {
    /**
     * The message text is not passed on; each level logs only its own fixed code.
     */
    override fun debug(message: String) {
        NativeLog.log(2, 4)
    }

    override fun warn(message: String) {
        NativeLog.log(2, 1)
    }

    override fun info(message: String) {
        NativeLog.log(2, 2)
    }

    override fun trace(message: String) {
        NativeLog.log(2, 3)
    }

}
