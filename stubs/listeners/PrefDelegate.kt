// Stand-in: the Amplitude SDK's network listener (NetworkCallbackHandler type 1): the callback it reports
// to, null until one is attached. Amplitude analytics-android is not served.
package listeners

import callbacks.ClientHolder

class PrefDelegate {
    @JvmField
    var callback: ClientHolder? = null
}
