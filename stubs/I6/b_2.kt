// Stand-in: I6.b_2.Q is compose-foundation's Modifier.lazyLayoutBeyondBoundsModifier (internal) under its
// minified name. LazyVerticalGrid (b6.a_2.c) puts it on itself, so this hands the modifier on as it is.
package I6

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

object b_2 {
    fun Q(
        modifier: Modifier,
        state: z.d_2,
        beyondBoundsInfo: Any?,
        reverseLayout: Boolean,
        layoutDirection: LayoutDirection,
        orientation: Orientation,
        enabled: Boolean,
    ): Modifier = modifier
}
