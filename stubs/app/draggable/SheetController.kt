// Stand-in: compose material's ModalBottomSheetState, whose expand and halfExpand are internal: it moves the
// sheet's foundation AnchoredDraggableState (through b4.AnchoredDragState) to the asked value with its animation.
package app.draggable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.animateTo
import b4.AnchoredDragState

typealias SheetValue = androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalFoundationApi::class)
class SheetController(val sheetState: AnchoredDragState<SheetValue>) {
    suspend fun hide() = sheetState.state.animateTo(SheetValue.Hidden)

    suspend fun expandSheet() = sheetState.state.animateTo(SheetValue.Expanded)

    suspend fun halfExpandSheet() = sheetState.state.animateTo(SheetValue.HalfExpanded)
}
