// Stand-in: Coil's internal network observer as NetworkCallbackHandler type 3 reports to it (not public API
// of Coil): it keeps the networks reported online.
package tracking

import android.net.Network

class EventTracker {
    private val online = HashSet<Network>()

    @Synchronized
    fun reportNetwork(network: Network, isOnline: Boolean) {
        if (isOnline) online.add(network) else online.remove(network)
    }
}
