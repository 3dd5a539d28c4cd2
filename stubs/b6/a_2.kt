// Facade: b6.a_2 is the minified name of Compose ui-text's TextStyle helpers; R hands on to resolveDefaults.
package b6

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

object a_2 {
    @JvmStatic
    fun R(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}
