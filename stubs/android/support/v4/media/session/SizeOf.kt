// Stand-in: sizeOf is the minified name of Compose UI's geometry Size(width, height) (androidx.compose.ui:ui).
package android.support.v4.media.session

import androidx.compose.ui.geometry.Size

fun sizeOf(width: Float, height: Float): Size = Size(width, height)
