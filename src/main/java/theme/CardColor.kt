package theme

import androidx.compose.ui.graphics.Color

/** The background of a settings card. */
val CardColor = Color(0xFFF2F2F5)
