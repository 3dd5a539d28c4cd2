package app.nav.bindings

import android.app.Activity
import android.os.Parcelable
import androidx.navigation.NavController
import app.veltenix.chooseface.ChooseFaceNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import dialogs.EventTracker
import navigation2.NavigationEvent
import navigators.ActivityNavigator
import navigators.PaywallNavigator
import texts.DialogText
import texts.DialogText2

/**
 * paywallResultRecipients comes before dialogResultRecipient here, the reverse of ScreenBindings.
 * Positional callers must follow this order.
 */
class PaywallBindings(
    val navController: NavController,
    val destinationsNavigator: DestinationsNavigator,
    activity: Activity,
    paywallResultRecipients: List<ResultRecipient<*, *>>,
    dialogResultRecipient: ResultRecipient<*, *>
) : NavigationEvent, ChooseFaceNavigation {
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)
    /**
     * paywallNavigator and eventTracker share destinationsNavigator with activityNavigator.
     */
    val paywallNavigator = PaywallNavigator(destinationsNavigator, paywallResultRecipients)
    val eventTracker = EventTracker(destinationsNavigator, dialogResultRecipient)

    override fun showDialog(
        id: String,
        title: DialogText,
        firstText: DialogText2?,
        secondText: DialogText2?,
        thirdText: DialogText2?,
        firstValue: Long?,
        secondValue: Long?,
        parcelable: Parcelable?
    ) {
        // Forwards all eight arguments unchanged and in order. Nullable ones pass through as null.
        eventTracker.showDialog(id, title, firstText, secondText, thirdText, firstValue, secondValue, parcelable)
    }
}
