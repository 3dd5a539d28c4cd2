/*
 * Lets nested scrolling drive an anchored drag state. User scrolls upward are taken before the
 * child scrolls, and leftover user scroll in either direction is taken after it. Each step writes
 * the new offset straight into the state's offset and reports the distance moved as consumed,
 * counting an unset (NaN) offset as 0. Flings settle the state.
 */
package app.draggable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import b4.AnchoredDragState

class AnchoredNestedScrollConnection<T : Any>(
    val state: AnchoredDragState<T>
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        return if (delta < 0 && source == NestedScrollSource.UserInput) {
            val newOffset = state.newOffsetForDelta(delta)
            val offset = state.offsetState
            val oldOffset = if (offset.floatValue.isNaN()) 0f else offset.floatValue
            offset.floatValue = newOffset
            // Example: an old offset of NaN counts as 0, so a new offset of -30 reports Offset(0,
            // -30) as consumed.
            Offset(0f, newOffset - oldOffset)
        } else Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return if (source == NestedScrollSource.UserInput) {
            val newOffset = state.newOffsetForDelta(available.y)
            val offset = state.offsetState
            val oldOffset = if (offset.floatValue.isNaN()) 0f else offset.floatValue
            offset.floatValue = newOffset
            Offset(0f, newOffset - oldOffset)
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val currentOffset = state.requireOffset()
        if (available.y < 0) {
            val minAnchor = state.anchors.anchors.values.minOrNull()
            // With no anchors, minAnchor is null and any comparison with NaN is false, so the
            // fling is left to the child.
            if (currentOffset > (minAnchor ?: Float.NaN)) {
                state.settle(available.y)
                return available
            }
        }
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        state.settle(available.y)
        return available
    }
}
