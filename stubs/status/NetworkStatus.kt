// Stand-in: WorkManager's internal logger as its network tracker uses it (NetworkCallbackHandler type 2; not
// public API); it writes to android.util.Log under the tag it is given.
package status

import android.util.Log

class NetworkStatus private constructor() {
    fun reset(tag: String) {
        Log.d(tag, "Network lost")
    }

    fun capabilitiesChanged(capabilities: String, tag: String) {
        Log.d(tag, "Network capabilities: $capabilities")
    }

    companion object {
        private val status = NetworkStatus()

        @JvmStatic
        fun instance() = status
    }
}
