// Stand-in: S0.k_2.d is compose-ui-text's FontWeight.Medium under its minified name.
package S0

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField
    val d = FontWeight.Medium
}
