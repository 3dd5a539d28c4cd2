/*
 * Gives Veltenix2Navigator one object that keeps the navigator and two result recipients as given.
 * At construction it also builds an ActivityNavigator over the activity and a PaywallNavigator
 * over the paywall recipient list, both sharing that navigator.
 */
package app.nav.bindings

import android.app.Activity
import app.velteno.Veltenix2Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import navigators.ActivityNavigator
import navigators.PaywallNavigator

class PaywallBiometricBindings(
    val destinationsNavigator: DestinationsNavigator,
    activity: Activity,
    val biometricConsentAcceptanceResultRecipient: ResultRecipient<*, *>,
    val askToChangePhotoResultRecipient: ResultRecipient<*, *>,
    paywallResultRecipients: List<ResultRecipient<*, *>>
) : Veltenix2Navigator {
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)
    val paywallNavigator = PaywallNavigator(destinationsNavigator, paywallResultRecipients)
}
