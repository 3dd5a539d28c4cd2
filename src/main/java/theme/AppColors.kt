package theme

import androidx.compose.ui.graphics.Color

/** The colours of the app's dark screens. */
object AppColors {
    val TextPrimary = Color.White
    val TextSecondary = Color(0xFFB0B0B8)
    val Divider = Color.White
}
