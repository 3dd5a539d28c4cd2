// Facade: the minified names of Compose ui's modifier-node API. n_2 is DelegatableNode; o_2.e is
// requireLayoutCoordinates and o_2.f the node's layout node; M.a the view of that node's owner (all three are
// handed on to the public node API: a node's layout node stands for itself here).
package E0

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireView

typealias n_2 = DelegatableNode

object o_2 {
    @JvmStatic
    fun e(node: DelegatableNode): LayoutCoordinates = node.requireLayoutCoordinates()

    @JvmStatic
    fun f(node: DelegatableNode): DelegatableNode = node
}

object M {
    @JvmStatic
    fun a(node: DelegatableNode): View = node.requireView()
}
