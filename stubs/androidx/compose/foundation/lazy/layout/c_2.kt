// Stand-in: c_2.a is compose-foundation's Modifier.lazyLayoutSemantics (internal) under its minified name.
// LazyVerticalGrid (b6.a_2.c) puts it on itself, so this hands the modifier on as it is.
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import kotlin.reflect.KProperty0

object c_2 {
    fun a(
        modifier: Modifier,
        itemProvider: KProperty0<*>,
        state: z.F_2,
        orientation: Orientation,
        userScrollEnabled: Boolean,
        reverseScrolling: Boolean,
    ): Modifier = modifier
}
