// Stand-in: compose-destinations' DestinationScope under the name the destinations' Content() receives.
package navscope

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import kotlin.reflect.KClass

/**
 * Wraps a DestinationScope instead of being one, so unlike the library scope it offers no
 * navBackStackEntry or destinationsNavigator.
 */
class NavBackStackEntry(val scope: DestinationScope<*>) {
    val destination: DestinationSpec<*> get() = scope.destination

    fun resolveNavController(): NavController = scope.navController

    /** The destination's arguments. */
    fun resolveDestinationKey(): Any? = scope.navArgs

    @Composable
    fun buildDependencies(): Dependencies = Dependencies(scope.buildDependencies())

    @Composable
    fun w0(): Dependencies = buildDependencies()
}

/** What the nav host registered for this destination. */
class Dependencies(val container: DestinationDependenciesContainer) {
    inline fun <reified T : Any> require(type: KClass<T>): T = container.require(type)

    inline fun <reified T : Any> b(type: KClass<T>): T = container.require(type)
}
