// Stand-in: the base of compose-destinations' destination scopes (library-internal): what a scope is
// built from.
package scopes

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.spec.DestinationSpec

abstract class DestinationScopeBase(val kind: Int) {
    abstract val destination: DestinationSpec<*>
    abstract val navBackStackEntry: NavBackStackEntry
    abstract val navController: NavHostController
    abstract val dependenciesContainerBuilder: Function3<*, *, *, *>
}
