// Stand-in: l0.f_2 is the minified name of Compose's geometry Size (androidx.compose.ui:ui-geometry), a value
// class whose packed value is internal. This holds the packed value as a; d and b unpack width and height with
// ui-util's unpackFloat1 / unpackFloat2, as Size does.
package l0

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

class f_2(@JvmField val a: Long) {
    companion object {
        /** The width of the packed size. */
        @JvmStatic
        fun d(packedValue: Long): Float = unpackFloat1(packedValue)

        /** The height of the packed size. */
        @JvmStatic
        fun b(packedValue: Long): Float = unpackFloat2(packedValue)
    }
}
