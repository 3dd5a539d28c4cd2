// Stand-in: F0.x0_2 holds compose-ui's composition locals under their minified names: e = LocalGraphicsContext,
// l = LocalLayoutDirection.
package F0

import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection

object x0_2 {
    @JvmField
    val e = LocalGraphicsContext

    @JvmField
    val l = LocalLayoutDirection
}
