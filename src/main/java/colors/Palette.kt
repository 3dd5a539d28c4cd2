package colors

import androidx.compose.ui.graphics.Color

/**
 * Colors drawn directly on a canvas.
 */
object Palette {
    /** The corner brackets of a photo frame. */
    val FRAME = Color.White
}
