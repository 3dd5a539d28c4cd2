// Stand-in: WorkManager's internal network helpers (NetworkCallbackHandler type 2; not public API): the log
// tag, and the snapshot of the active network read from a ConnectivityManager.
package constraints

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import networkstate.CapabilitySnapshot

object CapabilityPolicy {
    const val DIAGNOSTICS_NOISY = "NetworkStateTracker"

    @JvmStatic
    fun fromDefaults(manager: ConnectivityManager): CapabilitySnapshot {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        fun has(capability: Int) = capabilities?.hasCapability(capability) == true
        return CapabilitySnapshot(
            has(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            has(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            !has(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
            has(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING),
        )
    }
}
