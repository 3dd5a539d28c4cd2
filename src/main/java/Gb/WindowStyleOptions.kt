package Gb

import androidx.compose.runtime.Composable
import veltenix.app.feature.debugmenu.DebugMenuScreen

/** The content of the debug menu's window. */
object WindowStyleOptions {
    val content: @Composable () -> Unit = { DebugMenuScreen() }
}
