// Stand-in: minified names of compose-destinations' destination specs; each hands on to the library type.
package destination

import com.ramcosta.composedestinations.spec.DestinationStyle as LibStyle
import com.ramcosta.composedestinations.spec.Direction as LibDirection

typealias DestinationStyle = LibStyle

typealias Direction = LibDirection

object StyleDefaults {
    @JvmField
    val DEFAULT: LibStyle = LibStyle.Default
}

/** A destination without arguments is itself the direction to it. */
interface NoArgsDestination : LibDirection
