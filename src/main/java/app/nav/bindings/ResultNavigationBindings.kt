/*
 * Backs PaywallViewModel and NavigationEvent with a ResultBackNavigator kept as given and an
 * EventTracker built at construction from the navigator and dialog recipient. No ActivityNavigator
 * is made, and the DestinationsNavigator is kept only inside the tracker.
 */
package app.nav.bindings

import android.os.Parcelable
import app.createprofile.paywall.PaywallViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import dialogs.EventTracker
import navigation.NavigationEvent
import text.DialogText

class ResultNavigationBindings(
    destinationsNavigator: DestinationsNavigator,
    val resultNavigator: ResultBackNavigator<*>,
    dialogResultRecipient: ResultRecipient<*, *>
) : NavigationEvent, PaywallViewModel {
    val eventTracker = EventTracker(
        destinationsNavigator,
        dialogResultRecipient
    )

    /** The answers of the dialogs the paywall opens. */
    val resultRecipient: ResultRecipient<*, *> = dialogResultRecipient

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
        // Forwards all eight arguments unchanged to the tracker, which was given the same
        // recipient that resultRecipient exposes.
        eventTracker.showDialog(id, title, firstText, secondText, thirdText, firstValue, secondValue, parcelable)
    }
}
