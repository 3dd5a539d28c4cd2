/*
 * Declares the graph's start destination: a fixed route with no arguments or deep links, whose
 * content is only StartPointContent.
 */
package app.core.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import navscope.NavBackStackEntry
import navspec.DestinationStyle
import navspec.NoArgsDestination
import navspec.StyleDefaults
import startui.StartPointContent

/** Start point destination of the navigation graph. */
object StartPointDestination : NavigationDestination, NoArgsDestination {
    /**
     * Name and route share one literal, and the route has no placeholders, so it matches the empty
     * argument list.
     */
    override val name: String = "core_ui_start_point_destination"
    override val route: String = "core_ui_start_point_destination"
    override val type: DestinationStyle = StyleDefaults.DEFAULT
    override val arguments: List<Nothing> get() = emptyList()
    override val deepLinks: List<Nothing> get() = emptyList()

    /**
     * Nothing to read, so a null bundle is fine.
     */
    override fun parseArguments(bundle: Bundle?) = Unit

    @Composable
    override fun NavBackStackEntry.Content() {
        StartPointContent()
    }
}
