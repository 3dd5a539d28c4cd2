// Stand-in: m0.* are minified names of compose-ui-graphics: A_2 = GraphicsContext, K_2.d = Color(Long), u_2.b =
// Color.Black. The colours are packed in a Long, as the minified callers hold them.
package m0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsContext

typealias A_2 = GraphicsContext

object K_2 {
    fun d(color: Long): Long = Color(color).value.toLong()
}

object u_2 {
    val b: Long = Color.Black.value.toLong()
}
