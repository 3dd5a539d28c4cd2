// Stand-in: b6.a_2 holds minified names of Compose members. R is ui-text's resolveDefaults; c is
// compose-foundation's LazyLayout(itemProvider, modifier, prefetchState, measurePolicy) as the lazy grid calls it:
// it hands on to the public LazyVerticalGrid with what the measure policy holds; the grid scrolls by [modifier]
// (w0.d_2.N0), so its own scrolling is off.
package b6

import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import kotlin.reflect.KProperty0

object a_2 {
    @JvmStatic
    fun R(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)

    @Composable
    fun c(itemProvider: KProperty0<*>, modifier: Modifier, prefetchState: Any?, measurePolicy: z.q_2) {
        LazyVerticalGrid(
            columns = measurePolicy.columns,
            modifier = modifier,
            state = measurePolicy.state.a,
            contentPadding = measurePolicy.contentPadding,
            reverseLayout = measurePolicy.reverseLayout,
            verticalArrangement = measurePolicy.verticalArrangement,
            horizontalArrangement = measurePolicy.horizontalArrangement,
            userScrollEnabled = false,
        ) {
            @Suppress("UNCHECKED_CAST")
            (itemProvider.get() as (Any?) -> Unit)(this)
        }
    }
}
