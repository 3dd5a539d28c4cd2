// Stand-in: the Amplitude SDK's network-change callback (NetworkCallbackHandler type 1), which holds the
// client it switches on- and offline; Amplitude analytics-android is not served.
package callbacks

import analytics.AmplitudeClient

class ClientHolder(@JvmField val client: AmplitudeClient)
