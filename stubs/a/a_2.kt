// Stand-in: a.a_2.W is compose-runtime-saveable's rememberSaveable(inputs, saver, init) under its minified name.
package a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object a_2 {
    @Composable
    fun <V : Any> W(inputs: Array<out Any?>, saver: Saver<V, out Any>, init: () -> V): V =
        rememberSaveable(*inputs, saver = saver, init = init)
}
