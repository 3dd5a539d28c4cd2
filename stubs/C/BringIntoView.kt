// Stand-in: the minified names of Compose foundation's internal bring-into-view parents. i.A is the traversal key
// of a responder node, a_2 a parent that brings a child's bounds into view, j_2 the parent at the root of the
// view: it asks the Android view to show the bounds on screen.
package C

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView
import androidx.compose.ui.unit.toSize

object i {
    @JvmField
    val A: Any = "androidx.compose.foundation.relocation.BringIntoViewResponderNode"
}

interface a_2 {
    suspend fun C(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?)
}

class j_2(private val node: DelegatableNode) : a_2 {
    override suspend fun C(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?) {
        val bounds = (boundsProvider() ?: Rect(androidx.compose.ui.geometry.Offset.Zero, childCoordinates.size.toSize()))
            .translate(childCoordinates.positionInRoot())
        node.requireView().requestRectangleOnScreen(
            android.graphics.Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()), false,
        )
    }
}
