package theme

import androidx.compose.ui.graphics.Color

/**
 * A colour as the dialogs pass it: the packed value of a Compose [Color].
 */
object ColorToken {
    /** No colour of its own: a button given it keeps the theme's colour. */
    @JvmField
    val value: Long = Color.Unspecified.value.toLong()
}
