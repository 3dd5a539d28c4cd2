/*
 * Backs ChooseFaceNavigation with three helpers built at construction, each over the same
 * DestinationsNavigator. The ActivityNavigator takes the activity, the PaywallNavigator takes the
 * paywall recipient list and the EventTracker takes the dialog recipient. Effects go to a
 * ChooseFacesEffectHandler given this object, and dialog requests are forwarded to the tracker.
 */
package app.nav.bindings

import android.app.Activity
import android.os.Parcelable
import androidx.navigation.NavController
import app.screen.Effect
import app.veltenix.chooseface.ChooseFaceNavigation
import app.veltenix.chooseface.ChooseFacesEffectHandler
import dialog.ui.DialogResult
import paywall.PaywallResult
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import dialogs.EventTracker
import navigation.NavigationEvent
import navigators.ActivityNavigator
import navigators.PaywallNavigator
import text.DialogText

class PaywallBindings(
    val navController: NavController,
    val destinationsNavigator: DestinationsNavigator,
    activity: Activity,
    paywallResultRecipients: List<ResultRecipient<*, *>>,
    dialogResultRecipient: ResultRecipient<*, *>
) : NavigationEvent, ChooseFaceNavigation {
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)
    val paywallNavigator = PaywallNavigator(destinationsNavigator, paywallResultRecipients)
    val eventTracker = EventTracker(destinationsNavigator, dialogResultRecipient)

    /** The paywall's answers, then the dialogs' answers, as the choose-faces screen takes them. */
    @Suppress("UNCHECKED_CAST")
    val primaryResultRecipient get() = paywallNavigator.paywallResultRecipients.first() as ResultRecipient<*, PaywallResult>

    /**
     * Re-read from the tracker on every access and cast without a check, so a recipient of some
     * other result type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    val secondaryResultRecipient get() = eventTracker.dialogResultRecipient as ResultRecipient<*, DialogResult>

    /**
     * Builds a new handler over this object for each effect. Anything that is not an Effect, null
     * included, makes the cast throw before handling starts.
     */
    override fun handleEffect(effect: Any?) = ChooseFacesEffectHandler(this).handle(effect as Effect)

    override fun showDialog(
        id: String,
        title: DialogText,
        firstText: DialogText?,
        secondText: DialogText?,
        thirdText: DialogText?,
        firstValue: Long?,
        secondValue: Long?,
        parcelable: Parcelable?
    ) {
        eventTracker.showDialog(id, title, firstText, secondText, thirdText, firstValue, secondValue, parcelable)
    }
}
