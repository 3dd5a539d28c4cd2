// Stand-in: minified names of compose-destinations' destination specs; each hands on to the library type.
package R8

import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

typealias g_2 = DestinationStyle

typealias m_2 = Direction

typealias a_2 = com.ramcosta.composedestinations.spec.DestinationSpec<*>

/** A destination without arguments is itself the direction to it. */
typealias n_2 = Direction

object b_2 {
    @JvmField
    val c: DestinationStyle = DestinationStyle.Default
}
