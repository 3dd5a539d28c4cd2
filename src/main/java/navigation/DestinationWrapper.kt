package navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import destinations.DestinationSpec
import scopes.DestinationScopeBase
import x.z_2

/**
 * columnScope is a plain constructor parameter; the ColumnScope members are handed on to it.
 */
class DestinationWrapper(
    override val destination: DestinationSpec,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavHostController,
    columnScope: z_2,
    override val dependenciesContainerBuilder: Function3<*, *, *, *>,
) : DestinationScopeBase(3), z_2 by columnScope
