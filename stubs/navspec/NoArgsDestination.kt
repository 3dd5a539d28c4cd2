// Stand-in: compose-destinations' generated "direction destination" type: a destination without
// arguments is itself the direction to it.
package navspec

import app.core.navigation.NavigationDestination
import com.ramcosta.composedestinations.spec.Direction
import features.FeatureRoute

interface NoArgsDestination : NavigationDestination, Direction, FeatureRoute {
    override val route: String
}
