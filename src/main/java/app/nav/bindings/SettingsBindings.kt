package app.nav.bindings

import android.app.Activity
import android.os.Parcelable
import androidx.compose.runtime.Composable
import dialog.ui.DialogResult
import app.settings.SettingsNavigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import dialogs.EventTracker
import navigation.NavigationEvent
import navigators.ActivityNavigator
import navigators.PaywallNavigator
import paywall.PaywallResult
import text.DialogText

/**
 * The settings screen's navigator: leaves the screen, opens dialogs, and hands the paywall's and
 * the dialogs' results to the screen.
 */
class SettingsBindings(
    val destinationsNavigator: DestinationsNavigator,
    activity: Activity,
    paywallResultRecipients: List<ResultRecipient<*, *>>,
    dialogResultRecipient: ResultRecipient<*, *>
) : NavigationEvent, SettingsNavigator {
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)
    val paywallNavigator = PaywallNavigator(destinationsNavigator, paywallResultRecipients)
    val eventTracker = EventTracker(destinationsNavigator, dialogResultRecipient)

    /** Each purchase result the paywall hands back goes to [listener]; a cancelled one does not. */
    @Composable
    fun onResult(listener: (PaywallResult) -> Unit) {
        paywallNavigator.paywallResultRecipients.forEach { it.onNavResult(CallbackDispatcher(5, listener)) }
    }

    /** Each dialog result goes to [listener]. */
    @Composable
    fun onDialogResult(listener: (DialogResult) -> Unit) {
        eventTracker.dialogResultRecipient.onResult(CallbackDispatcher(22, listener))
    }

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
