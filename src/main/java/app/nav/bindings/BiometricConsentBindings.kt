/*
 * Serves as ChoosePhotoNavigation by keeping the navigator and two result recipients as given.
 * Construction builds one ActivityNavigator from the activity and that navigator, and the activity
 * itself is not kept.
 */
package app.nav.bindings

import android.app.Activity
import app.createphoto.choosephoto.ChoosePhotoNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import navigators.ActivityNavigator

class BiometricConsentBindings(
    val destinationsNavigator: DestinationsNavigator,
    val biometricConsentAcceptanceResultRecipient: ResultRecipient<*, *>,
    val askToChangePhotoResultRecipient: ResultRecipient<*, *>,
    activity: Activity
) : ChoosePhotoNavigation {
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)
}
