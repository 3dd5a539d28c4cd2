// Stand-in: WorkManager's internal network state (NetworkCallbackHandler type 2 is a copy of WorkManager's
// restricted network tracker callback; its types are not public API).
package networkstate

data class CapabilitySnapshot(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
)
