/*
 * Declares the onboarding as a navigation destination with no arguments and no deep links. Its
 * content looks up an OnboardingNavigator in the entry's dependencies and shows OnboardingRoute
 * with it.
 */
package onboarding

import android.os.Bundle
import androidx.compose.runtime.Composable
import navscope.NavBackStackEntry
import navspec.DestinationStyle
import navspec.NoArgsDestination
import navspec.StyleDefaults

/** Hosts the onboarding. */
object OnboardingDestination : NoArgsDestination {
    override val name: String = "onboarding_screen"
    override val route: String = "onboarding_screen"
    override val type: DestinationStyle = StyleDefaults.DEFAULT
    override val arguments: List<Nothing> get() = emptyList()
    override val deepLinks: List<Nothing> get() = emptyList()

    /**
     * Nothing to parse, since the route carries no arguments.
     */
    override fun parseArguments(bundle: Bundle?) = Unit

    @Composable
    override fun NavBackStackEntry.Content() {
        OnboardingRoute(buildDependencies().require(OnboardingNavigator::class))
    }
}
