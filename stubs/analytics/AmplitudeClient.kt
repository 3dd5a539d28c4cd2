// Stand-in: the Amplitude client as the SDK's own network listener (NetworkCallbackHandler type 1) uses it;
// Amplitude analytics-android is not served. It keeps no events, so flush() has nothing to send.
package analytics

import android.util.Log

class AmplitudeClient {
    val logger = Logger()
    val config = Config()

    fun flush() {
    }

    class Logger {
        fun d(message: String) {
            Log.d("Amplitude", message)
        }
    }

    class Config {
        /** While true, events wait for the network instead of being uploaded. */
        var offline: Boolean = false
    }
}
