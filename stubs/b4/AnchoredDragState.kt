// Stand-in: b4.AnchoredDragState is the minified name of compose's anchored-draggable state. This facade hands
// on to foundation's AnchoredDraggableState and shows its anchors, its offset and its confirmValueChange in the
// shapes app.draggable reads (foundation keeps newOffsetForDelta, the offset state and confirmValueChange internal).
package b4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableFloatState
import app.draggable.DraggableAnchors

@OptIn(ExperimentalFoundationApi::class)
class AnchoredDragState<T>(
    val state: AnchoredDraggableState<T>,
    /** The same check the state was built with. */
    val confirmValueChange: (T) -> Boolean = { true }
) {
    val anchors: DraggableAnchors<T>
        get() = DraggableAnchors(buildMap { state.anchors.forEach { value, position -> put(value, position) } })

    /** Reads the state's offset; a write moves the state there (within its anchors). */
    val offsetState: MutableFloatState = object : MutableFloatState {
        override var floatValue: Float
            get() = state.offset
            set(value) {
                state.dispatchRawDelta(value - currentOffset())
            }

        override fun component1(): Float = floatValue

        override fun component2(): (Float) -> Unit = { floatValue = it }
    }

    /** The offset after moving by [delta], kept between the lowest and the highest anchor. */
    fun newOffsetForDelta(delta: Float): Float =
        (currentOffset() + delta).coerceIn(state.anchors.minAnchor(), state.anchors.maxAnchor())

    fun requireOffset(): Float = state.requireOffset()

    suspend fun settle(velocity: Float): Float = state.settle(velocity)

    private fun currentOffset(): Float = if (state.offset.isNaN()) 0f else state.offset
}
