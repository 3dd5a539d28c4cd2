package navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import destinations.DestinationSpec
import scopes.DestinationScopeBase

/**
 * columnScope is a plain constructor parameter; the ColumnScope members are handed on to it.
 */
class DestinationWrapper(
    override val destination: DestinationSpec,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavHostController,
    columnScope: ColumnScope,
    override val dependenciesContainerBuilder: Function3<*, *, *, *>,
) : DestinationScopeBase(3), ColumnScope by columnScope
