// Stand-in: NavTypes holds the minified names of compose-destinations' primitive navigation argument types.
package navtypes

import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object NavTypes {
    val stringType = DestinationsStringNavType
    val stringNavType = DestinationsStringNavType
    val booleanType = DestinationsBooleanNavType
}
