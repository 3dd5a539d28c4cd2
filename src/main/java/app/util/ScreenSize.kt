package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Whether the screen is a compact one (narrower than 360 dp): buttons and spacing shrink on it. */
@Composable
fun isCompactScreen(): Boolean = LocalConfiguration.current.screenWidthDp < 360
