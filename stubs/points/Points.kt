// Stand-in: offsetOf is the minified name of Compose UI's geometry Offset(x, y) (androidx.compose.ui:ui).
package points

import androidx.compose.ui.geometry.Offset

fun offsetOf(x: Float, y: Float): Offset = Offset(x, y)
