// Stand-in: Z0.a_2 is the minified name of Compose's Constraints (androidx.compose.ui:ui-unit), a value class
// whose packed value is internal. This holds the packed value as a; its statics hand on to the real
// Constraints built from that value.
package Z0

import androidx.compose.ui.unit.Constraints

class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun k(constraints: Long): Boolean = Constraints(constraints).isZero

        @JvmStatic
        fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

        @JvmStatic
        fun c(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

        @JvmStatic
        fun h(constraints: Long): Int = Constraints(constraints).maxWidth

        @JvmStatic
        fun g(constraints: Long): Int = Constraints(constraints).maxHeight
    }
}
