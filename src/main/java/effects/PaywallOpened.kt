package effects

import android.os.Parcelable
import events.PaywallSubScreenSource
import paywalltype.PaywallType

/** Opens the paywall [paywallType] from [paywallSubScreenSource]; [messageDetails] comes back with its result. */
data class PaywallOpened(
    val paywallSubScreenSource: PaywallSubScreenSource,
    val paywallType: PaywallType,
    val messageDetails: Parcelable?,
)
