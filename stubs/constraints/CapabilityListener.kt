// Stand-in: WorkManager's internal network tracker (NetworkCallbackHandler type 2; not public API): it keeps
// the latest network snapshot it is given; defaults is the ConnectivityManager it reads.
package constraints

import android.net.ConnectivityManager
import networkstate.CapabilitySnapshot

open class CapabilityListener(val defaults: ConnectivityManager) {
    var state: CapabilitySnapshot? = null

    open fun onCapabilities(snapshot: CapabilitySnapshot) {
        state = snapshot
    }
}
