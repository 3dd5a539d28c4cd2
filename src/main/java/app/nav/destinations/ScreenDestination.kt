/*
 * Gives create-profile destinations default library hooks. Saved state is copied into a Bundle and
 * parsed by the Bundle overload of argsFrom. Every direction is the plain route, and content runs
 * on a NavBackStackEntry built from the destination scope.
 */
package app.nav.destinations

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import scope.NavBackStackEntry

/** A destination of the create-profile flow. */
interface ScreenDestination<T> : DestinationSpec<T> {
    @Composable
    fun NavBackStackEntry.Content()

    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        argsFrom(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    override fun invoke(navArgs: T): Direction = Direction(route)

    @Composable
    override fun DestinationScope<T>.Content() {
        NavBackStackEntry(this).Content()
    }
}
