package veltenix.app.feature.debugmenu

import androidx.compose.runtime.Composable

/** The content of the debug menu's window. */
object WindowStyleOptions {
    val content: @Composable () -> Unit = { DebugMenuScreen() }
}
