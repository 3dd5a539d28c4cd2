// Stand-in: v4.* are the minified names of Coil's size types (io.coil-kt:coil-base, coil.size): g_2 = Size
// (wrapping the real coil.size.Size, c = Size.ORIGINAL), a_2 = Dimension.Pixels, b_2.b = Dimension.Undefined.
package v4

import coil.size.Dimension
import coil.size.Size

data class g_2(@JvmField val size: Size) {
    constructor(width: Dimension, height: Dimension) : this(Size(width, height))

    companion object {
        @JvmField
        val c = g_2(Size.ORIGINAL)
    }
}

fun a_2(px: Int): Dimension = Dimension.Pixels(px)

object b_2 {
    @JvmField
    val b: Dimension = Dimension.Undefined
}
