// Stand-in: minified names of the lifecycle library's LifecycleOwner (v_2, with j() = its lifecycle),
// Lifecycle.State (q_2) and flowWithLifecycle (W_2.h); each hands on to the library.
package androidx.lifecycle

import kotlinx.coroutines.flow.Flow

class v_2(private val owner: LifecycleOwner) {
    fun j(): Lifecycle = owner.lifecycle
}

typealias q_2 = Lifecycle.State

object W_2 {
    fun <T> h(flow: Flow<T>, lifecycle: Lifecycle, state: Lifecycle.State): Flow<T> = flow.flowWithLifecycle(lifecycle, state)
}
