/*
 * Gives one screen NavigationEvent and DorbeTiaNavigation behavior. The NavController,
 * DestinationsNavigator and ResultBackNavigator stay as given, and three helpers are built once at
 * construction, all over the same DestinationsNavigator.
 */
package app.nav.bindings

import dorbetia.DorbeTiaNavigation
import android.app.Activity
import android.os.Parcelable
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import dialogs.EventTracker
import navigation.NavigationEvent
import navigators.ActivityNavigator
import navigators.PaywallNavigator
import text.DialogText

/**
 * Serves both NavigationEvent and DorbeTiaNavigation. The activity and the result recipients
 * are reached only through the helpers built below. They are not kept as properties.
 */
class ScreenBindings(
    val navController: NavController,
    val destinationsNavigator: DestinationsNavigator,
    val resultNavigator: ResultBackNavigator<*>,
    activity: Activity,
    dialogResultRecipient: ResultRecipient<*, *>,
    paywallResultRecipients: List<ResultRecipient<*, *>>,
) : NavigationEvent, DorbeTiaNavigation {
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)
    /**
     * Every showDialog call goes through this single tracker, built once.
     */
    val eventTracker = EventTracker(destinationsNavigator, dialogResultRecipient)
    /**
     * Receives the paywall recipient list whole, and this class reads none of it itself.
     */
    val paywallNavigator = PaywallNavigator(destinationsNavigator, paywallResultRecipients)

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
        // Forwards all eight arguments in order, passing nulls through rather than filling in
        // defaults.
        eventTracker.showDialog(id, title, firstText, secondText, thirdText, firstValue, secondValue, parcelable)
    }
}
