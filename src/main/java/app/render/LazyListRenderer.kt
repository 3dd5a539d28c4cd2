/*
 * Composes a vertical list from a caller's modifier, style object, slot source and click callback.
 * Several derived objects are built inside `remember` blocks, each keyed on the inputs it depends
 * on. The caller's modifier is extended step by step with values from `listStyle`, padding and
 * state wrappers. The final call receives the shared `itemProvider`, the wrapped modifier and the
 * remembered `measurePolicy`.
 */
package app.render

import P.m2_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import kotlin.reflect.KProperty0

object LazyListRenderer {

    @JvmField
    var cachedFlag: Boolean? = null

    @JvmStatic
    @Composable
    fun renderLazyList(
        modifier: Modifier,
        listStyle: z.D_2,
        items: z.c_2,
        listState: PaddingValues,
        isActive: Boolean,
        headerState: u.V_2,
        reverseLayout: Boolean,
        emptyState: Arrangement.Vertical,
        indicatorState: Arrangement.Horizontal,
        onItemClick: (Any?) -> Unit,
    ) {
        // The axis is fixed at Vertical, and the same value is passed to both modifier builders so
        // they agree on direction.
        val orientation = u.Y_2.Vertical
        val latestContent = T.d_2.G(onItemClick)
        // The block is keyed only on `listStyle`, so it keeps the `latestContent` from the first
        // composition for that style. It yields a bound property reference, which reads
        // `providerState.value` anew on each access.
        val itemProvider: KProperty0<*> = remember(listStyle) {
            T.d_2.E()
            val contentState = T.d_2.u(T.c0_2.c, A.M(latestContent, 6))
            T.d_2.E()
            // The second state takes `contentState` as input, so the two calls must stay in this
            // order.
            val providerState = T.d_2.u(T.c0_2.c, w9.Q_2(2, contentState, listStyle))
            providerState::value
        }
        // `isActive` is a key but is not passed in, so toggling it alone still rebuilds this
        // object.
        val semanticState = remember(listStyle, isActive) { z.F_2(listStyle) }
        val coroutineScope = rememberCoroutineScope()
        val graphicsContext: m0.A_2 = LocalGraphicsContext.current
        // The literal `true` key never changes. `coroutineScope` is left out of the keys because
        // `rememberCoroutineScope` returns the same scope across recompositions.
        val measurePolicy = remember(
            listStyle,
            items,
            listState,
            isActive,
            true,
            indicatorState,
            emptyState,
            graphicsContext,
        ) {
            z.q_2(
                listStyle,
                listState,
                isActive,
                itemProvider,
                items,
                emptyState,
                indicatorState,
                coroutineScope,
                graphicsContext,
            )
        }
        // The caller's modifier comes first, so its size and padding wrap everything `listStyle.i`
        // and `listStyle.j` add.
        val finalModifier = androidx.compose.foundation.lazy.layout.c_2.a(
            modifier.then(listStyle.i).then(listStyle.j),
            itemProvider,
            semanticState,
            orientation,
            reverseLayout,
            isActive,
        )
        val beyondBoundsState = remember(listStyle) { z.d_2(listStyle) }
        val layoutDirection: LayoutDirection = LocalLayoutDirection.current

        // The layout direction is read on every recomposition, so an RTL switch reaches this call
        // without a remember key.
        val finalPadding = I6.b_2.Q(
            finalModifier,
            beyondBoundsState,
            listStyle.l,
            isActive,
            layoutDirection,
            orientation,
            reverseLayout,
        ).then(listStyle.k.i)

        val updatedListState = w0.d_2.N0(
            finalPadding,
            listStyle,
            orientation,
            reverseLayout,
            isActive,
            headerState,
            listStyle.d,
            null,
        )

        // This call receives the same `itemProvider` used by the modifier chain and by
        // `measurePolicy`, so all three read one provider.
        b6.a_2.c(
            itemProvider,
            updatedListState,
            listStyle.m,
            measurePolicy,
        )
    }

    @JvmStatic
    @Composable
    fun titleHeader(title: String, modifier: Modifier, textColor: Long = m0.K_2.d(0x9A3C3C3C)) {
        // `uppercase()` uses the invariant locale, so the title converts the same on every device
        // setting.
        m2_2.b(
            text = title.uppercase(),
            modifier = modifier,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 14.sp,
        )
    }
}
