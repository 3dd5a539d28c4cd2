// Stand-in: SizeMath is the minified name of the accessors of Compose UI's geometry Size (androidx.compose.ui:ui).
package geometry

import androidx.compose.ui.geometry.Size

object SizeMath {
    fun width(size: Size): Float = size.width

    fun height(size: Size): Float = size.height
}
