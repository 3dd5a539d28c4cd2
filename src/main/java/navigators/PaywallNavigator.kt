package navigators

import android.os.Parcelable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import events.PaywallSubScreenSource
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import paywall.Paywall01Destination
import paywalltype.PaywallType
import veltenix.app.feature.paywall.paywall01.Paywall01InputParams
import java.util.UUID

/**
 * Opens the paywall for a screen; the purchase result comes back through
 * [paywallResultRecipients].
 */
class PaywallNavigator(
    private val navigator: DestinationsNavigator,
    val paywallResultRecipients: List<ResultRecipient<*, *>>,
) {
    /** Opens the paywall [paywallType], saying where from; [payload] comes back with its result. */
    fun openPaywall(source: PaywallSubScreenSource, paywallType: PaywallType, payload: Parcelable?) {
        val key = NavigationUniqueKey(UUID.randomUUID().toString())
        NavArgsStore.save(key, Paywall01InputParams(source, paywallType, payload))
        navigator.navigate(Paywall01Destination(key))
    }
}
