// Stand-in: minified names of compose-destinations' destination specs; each hands on to the library type.
package R8

import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

typealias g_2 = DestinationStyle

typealias m_2 = Direction

typealias n_2 = destination.NoArgsDestination

object b_2 {
    @JvmField
    val c: DestinationStyle = DestinationStyle.Default
}
