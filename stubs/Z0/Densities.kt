// Stand-in: the minified names of Compose ui-unit's internal Density implementations. c_2 is DensityImpl (a is
// its density); d_2 is DensityWithConverter, which scales sp by its font-scale converter; l_2 is the linear
// converter, used where no non-linear table exists for the font scale.
package Z0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

class c_2(@JvmField val a: Float, override val fontScale: Float) : Density {
    override val density: Float get() = a
}

class d_2(override val density: Float, override val fontScale: Float, private val converter: FontScaleConverter) : Density {
    override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp

    override fun TextUnit.toDp(): Dp = converter.convertSpToDp(value).dp
}

class l_2(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = if (fontScale == 0f) 0f else dp / fontScale
}
