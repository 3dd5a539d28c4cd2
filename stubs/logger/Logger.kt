// Stand-in: logger.Logger, the log interface of the Amplitude SDK code copied into app/location (Amplitude
// analytics-android is not served); the members LogcatLogger implements.
package logger

interface Logger {
    fun debug(message: String)
    fun warn(message: String)
    fun info(message: String)
    fun trace(message: String)
}
