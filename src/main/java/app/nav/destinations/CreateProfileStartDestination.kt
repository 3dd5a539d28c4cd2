/*
 * Registers the create-profile start screen as a destination that takes no arguments. argsFrom
 * ignores the Bundle and returns Unit, the argument and deep-link lists are empty, and Content
 * shows ProfileStartScreen.
 */
package app.nav.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.profilestart.ProfileStartScreen
import destination.DestinationStyle
import destination.NoArgsDestination
import destination.StyleDefaults
import scope.NavBackStackEntry

object CreateProfileStartDestination : ScreenDestination<Unit>, NoArgsDestination {

    /**
     * route and baseRoute return the same literal, because no argument segment is appended.
     */
    override val route: String
        get() = "create_profile_start_destination"

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override val style: DestinationStyle
        get() = StyleDefaults.DEFAULT

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override val arguments: List<Nothing>
        get() = emptyList()

    @Composable
    override fun NavBackStackEntry.Content() {
        ProfileStartScreen()
    }

    override val baseRoute: String
        get() = "create_profile_start_destination"
}
