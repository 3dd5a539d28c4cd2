/*
 * Backs LegalsNavigator and NavigationEvent with one navigator that is kept as given. That
 * navigator is also shared by the ActivityNavigator and EventTracker built at construction. Dialog
 * requests are not handled here: showDialog forwards its eight arguments, in order, to the
 * tracker.
 */
package app.nav.bindings

import android.app.Activity
import android.os.Parcelable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import dialogs.EventTracker
import legals.nav.LegalsNavigator
import navigation.NavigationEvent
import navigators.ActivityNavigator
import text.DialogText

class NavigatorDialogBindings(
    val navigator: DestinationsNavigator,
    dialogResultRecipient: ResultRecipient<*, *>,
    activity: Activity
) : NavigationEvent, legals.nav.LegalsNavigator {
    /**
     * Built once per instance, so every call goes through the same helper.
     */
    val activityNavigator = ActivityNavigator(activity, navigator)
    val eventTracker = EventTracker(navigator, dialogResultRecipient)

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
