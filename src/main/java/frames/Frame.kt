/*
 * Fills the screen with a 16 dp padded Box; JvmName and JvmMultifileClass merge it into a facade
 * class named ContentFrame.
 */
@file:JvmName("ContentFrame")
@file:JvmMultifileClass

package frames

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A screen-filling frame with the screens' padding around [content]. */
@Composable
fun Frame(content: @Composable () -> Unit) {
    // The padding is applied after fillMaxSize, so the content sits 16 dp inside the full screen's
    // edges.
    Box(Modifier.fillMaxSize().padding(16.dp)) { content() }
}
