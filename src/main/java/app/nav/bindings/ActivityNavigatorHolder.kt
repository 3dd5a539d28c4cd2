/*
 * Pairs an activity and a DestinationsNavigator as an OnboardingNavigator and builds one
 * ActivityNavigator over them at construction.
 */
package app.nav.bindings

import android.app.Activity
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import navigators.ActivityNavigator
import onboarding.OnboardingNavigator

class ActivityNavigatorHolder(
    val activity: Activity,
    val navigator: DestinationsNavigator
) : onboarding.OnboardingNavigator {
    val activityNavigator = ActivityNavigator(activity, navigator)
}
