/*
 * Lets a screen open dialogs and move between activities through one object. Construction builds
 * an ActivityNavigator and an EventTracker once, both over the same DestinationsNavigator, and
 * showDialog hands all eight arguments to the tracker in order. The activity is kept as a
 * property, while the navigator and the dialog recipient reach only those two helpers.
 */
package app.nav.bindings

import android.app.Activity
import android.os.Parcelable
import app.veltenix.VeltenixScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import dialogs.EventTracker
import navigation.NavigationEvent
import navigators.ActivityNavigator
import text.DialogText

class ActivityDialogBindings(
    destinationsNavigator: DestinationsNavigator,
    dialogResultRecipient: ResultRecipient<*, *>,
    val activity: Activity
) : NavigationEvent, VeltenixScreen {
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)
    val eventTracker = EventTracker(destinationsNavigator, dialogResultRecipient)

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
