package app.ui

import P.m2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.LazyListRenderer

fun isEqualInt(a: Int, b: Int): Boolean {
    return a == b
}

@Composable
fun textButton(text: String, clickListener: () -> Unit) {
    val modifier = androidx.compose.foundation.layout.c_2.d(f0.n_2.a, 1.0f)
    m2_2.b(
        text = text,
        modifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.c_2.c(modifier, onClick = { clickListener() }),
            16.dp,
        ),
        color = m0.u_2.b,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp,
    )
}

@Composable
fun renderPagedList(
    pagedItems: z.a_2,
    modifier: f0.q_2,
    listStyle: z.D_2 = a.a_2.W(arrayOf<Any?>(), z.D_2.t, remember(0, 0) { y.x_2(0, 0, 1) }) as z.D_2,
    listState: x.k0_2,
    isActive: Boolean = false,
    emptyState: x.k_2,
    indicatorState: x.i,
    headerState: u.V_2 = q.O_2.a().let { decay -> remember(decay) { u.o_2(decay) } },
    reverseLayout: Boolean = true,
    itemContent: (Any?) -> Unit,
) {
    // Rebuilt only when pagedItems, indicatorState or listState changes; a new listStyle,
    // headerState or itemContent reuses the existing slots.
    val slots = remember(pagedItems, indicatorState, listState) {
        z.c_2(F0.Y_2(listState, pagedItems, indicatorState, 6))
    }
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
