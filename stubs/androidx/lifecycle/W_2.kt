// Stand-in: minified names of androidx.lifecycle (lifecycle-common / lifecycle-runtime-ktx): W_2.h is
// flowWithLifecycle, q_2 is Lifecycle.State, v_2 is LifecycleOwner with j() its getLifecycle(); each hands
// on to the library.
package androidx.lifecycle

import kotlinx.coroutines.flow.Flow

object W_2 {
    @JvmStatic
    fun <T> h(flow: Flow<T>, lifecycle: Lifecycle, minActiveState: Lifecycle.State): Flow<T> =
        flow.flowWithLifecycle(lifecycle, minActiveState)
}

typealias q_2 = Lifecycle.State

interface v_2 : LifecycleOwner {
    fun j(): Lifecycle = lifecycle
}
