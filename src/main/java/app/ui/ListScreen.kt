/*
 * Provides small list-screen composables. These are an integer equality helper and a full-width
 * clickable text row. The main one, `renderPagedList`, supplies defaults for style, header state
 * and reverse layout. It turns paged items into slots and forwards everything positionally to
 * `LazyListRenderer.renderLazyList`.
 */
package app.ui

import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.LazyListRenderer

fun isEqualInt(a: Int, b: Int): Boolean {
    return a == b
}

@Composable
fun textButton(text: String, clickListener: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = { clickListener() }).padding(16.dp),
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp,
    )
}

@Composable
fun renderPagedList(
    pagedItems: z.a_2,
    modifier: Modifier,
    listStyle: z.D_2 = a.a_2.W(arrayOf<Any?>(), z.D_2.t, remember(0, 0) { y.x_2(0, 0, 1) }) as z.D_2,
    listState: PaddingValues,
    isActive: Boolean = false,
    emptyState: Arrangement.Vertical,
    indicatorState: Arrangement.Horizontal,
    headerState: u.V_2 = rememberSplineBasedDecay<Float>().let { decay -> remember(decay) { u.o_2(decay) } },
    reverseLayout: Boolean = true,
    itemContent: (Any?) -> Unit,
) {
    // `itemContent` is not a key here, so changing only the callback leaves the slots as they are.
    val slots = remember(pagedItems, indicatorState, listState) {
        z.c_2(F0.Y_2(listState, pagedItems, indicatorState, 6))
    }
    // The arguments are positional, so their order must match `renderLazyList`, where
    // `headerState` comes before `reverseLayout`, `emptyState` and `indicatorState`.
    LazyListRenderer.renderLazyList(
        modifier,
        listStyle,
        slots,
        listState,
        isActive,
        headerState,
        reverseLayout,
        emptyState,
        indicatorState,
        itemContent,
    )
}
