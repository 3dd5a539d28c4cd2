// Stand-in: SlideOffsetFunction is a minified group of Compose animation's slide lambdas. Kinds 2 and 4 (slide in
// and slide out horizontally) turn the full size into an IntOffset on the x axis, by offset(width).
package slides

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class SlideOffsetFunction(val kind: Int, private val offset: (Int) -> Int) : (IntSize) -> IntOffset {
    override fun invoke(fullSize: IntSize): IntOffset = IntOffset(offset(fullSize.width), 0)
}
