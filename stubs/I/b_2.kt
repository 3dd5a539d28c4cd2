// Stand-in: I.b_2 is the minified name of Compose foundation's internal MinLinesConstrainer (its constructor is
// private). This holds the four inputs the constrainer is keyed by, and h the one shared last-built instance.
package I

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.LayoutDirection

class b_2(
    @JvmField val a: LayoutDirection,
    @JvmField val b: TextStyle,
    @JvmField val c: Z0.c_2,
    @JvmField val d: FontFamily.Resolver,
) {
    companion object {
        @JvmField
        var h: b_2? = null
    }
}
