/*
 * Backs GenderNavigation with the navigator kept as given. An ActivityNavigator and a
 * PaywallNavigator are built at construction over that same navigator, and the activity and
 * paywall recipient list reach only those helpers.
 */
package app.nav.bindings

import android.app.Activity
import app.createprofile.gender.GenderNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import navigators.ActivityNavigator
import navigators.PaywallNavigator

class PaywallListBindings(
    val destinationsNavigator: DestinationsNavigator,
    paywallResultRecipients: List<ResultRecipient<*, *>>,
    activity: Activity
) : GenderNavigation {
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)
    val paywallNavigator = PaywallNavigator(destinationsNavigator, paywallResultRecipients)
}
