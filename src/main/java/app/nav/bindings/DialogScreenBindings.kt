/*
 * Gives a dialog-capable screen NavigationEvent and ScreenMarker behavior from one object. The
 * NavController and DestinationsNavigator stay as given. Construction builds an ActivityNavigator
 * and an EventTracker over the same navigator, and the activity and dialog recipient reach only
 * those two helpers.
 */
package app.nav.bindings

import android.app.Activity
import android.os.Parcelable
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import dialogs.EventTracker
import navigation.NavigationEvent
import navigators.ActivityNavigator
import app.veltenix.dispatch.ScreenMarker
import text.DialogText

class DialogScreenBindings(
    val navController: NavController,
    val destinationsNavigator: DestinationsNavigator,
    dialogResultRecipient: ResultRecipient<*, *>,
    activity: Activity
) : NavigationEvent, ScreenMarker {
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
        // Forwards all arguments unchanged, nulls included.
        eventTracker.showDialog(id, title, firstText, secondText, thirdText, firstValue, secondValue, parcelable)
    }
}
