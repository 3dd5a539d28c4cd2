/*
 * Route entry for the settings screen. It has no arguments, the default style and no deep links,
 * and its content pulls SettingsNavigator from the dependencies to show SettingsScreen.
 */
package app.settings

import android.os.Bundle
import androidx.compose.runtime.Composable
import navscope.NavBackStackEntry
import navspec.DestinationStyle
import navspec.NoArgsDestination
import navspec.StyleDefaults

/** Hosts the settings. */
object SettingsScreenDestination : NoArgsDestination {
    override val name: String = "settings_screen"
    override val route: String = "settings_screen"
    override val type: DestinationStyle = StyleDefaults.DEFAULT
    override val arguments: List<Nothing> get() = emptyList()
    override val deepLinks: List<Nothing> get() = emptyList()

    override fun parseArguments(bundle: Bundle?) = Unit

    @Composable
    override fun NavBackStackEntry.Content() {
        SettingsScreen(buildDependencies().require(SettingsNavigator::class))
    }
}
