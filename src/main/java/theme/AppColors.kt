package theme

import androidx.compose.ui.graphics.Color

/** The colours of the app's dark screens. */
object AppColors {
    val TextPrimary = Color.White
    val TextSecondary = Color(0xFFB0B0B8)
    val Divider = Color.White

    /** A chosen chip's container: dark, so that the white text on it stays readable. */
    val SelectedContainer = Color(0xFF4A3A7A)
}
