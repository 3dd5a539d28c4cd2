// Stand-in: c_2.d and a_2.j are compose-foundation-layout's Modifier.fillMaxWidth(fraction) and
// Modifier.padding(all) under their minified names.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object c_2 {
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}

object a_2 {
    fun j(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)
}
