// Stand-in: minified names of compose-destinations' destination specs; each hands on to the library type.
package navspec

import com.ramcosta.composedestinations.spec.DestinationStyle as LibStyle
import com.ramcosta.composedestinations.spec.Direction as LibDirection

typealias DestinationStyle = LibStyle

typealias DialogStyleType = LibStyle.Dialog

typealias Direction = LibDirection

object StyleDefaults {
    @JvmField
    val DEFAULT: LibStyle = LibStyle.Default
}

object DialogStyles {
    @JvmField
    val DEFAULT: LibStyle.Dialog = LibStyle.Dialog.Default
}
