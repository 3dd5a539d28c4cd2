// Stand-in: w0.d_2.N0 is compose-foundation's Modifier.scrollingContainer (internal) under its minified name:
// the grid's state scrolls by drags and flings ([flingBehavior]) along [orientation] when [enabled], and what
// lies outside is clipped, handed on to the public clipScrollableContainer and scrollable.
package w0

import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection

object d_2 {
    @Composable
    fun N0(
        modifier: Modifier,
        state: z.D_2,
        orientation: Orientation,
        enabled: Boolean,
        reverseScrolling: Boolean,
        flingBehavior: FlingBehavior,
        interactionSource: MutableInteractionSource,
        bringIntoViewSpec: Nothing?,
    ): Modifier = modifier.clipScrollableContainer(orientation).scrollable(
        state.a,
        orientation,
        enabled,
        ScrollableDefaults.reverseDirection(LocalLayoutDirection.current, orientation, reverseScrolling),
        flingBehavior,
        interactionSource,
    )
}
