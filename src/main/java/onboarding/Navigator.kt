package onboarding

import app.nav.bindings.ActivityNavigatorHolder
import onboardingmodel.OnboardingState
import prefs.NavigationPrefs
import routes.StartDestination
import veltenix.app.App

/**
 * Acts on the onboarding's navigation flags: home marks the onboarding passed and goes on from the
 * start point; back leaves the onboarding.
 */
fun OnboardingNavigator.handle(event: Any?) {
    val holder = this as ActivityNavigatorHolder
    val state = event as OnboardingState
    when {
        state.goToHome -> {
            NavigationPrefs(holder.activity.application as App).getStartedScreenPassed = true
            holder.navigator.navigate(StartDestination) { popUpTo(OnboardingDestination.route) { inclusive = true } }
        }
        state.goBack -> holder.activityNavigator.navigateUp()
    }
}
