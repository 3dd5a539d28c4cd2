package navigators

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * Opens the paywall for a screen; the purchase result comes back through
 * [paywallResultRecipients].
 */
class PaywallNavigator(
    private val navigator: DestinationsNavigator,
    val paywallResultRecipients: List<ResultRecipient<*, *>>,
)
