package app.choosephotos

import androidx.lifecycle.W_2
import androidx.lifecycle.q_2
import androidx.lifecycle.v_2
import adapters.CollectorAdapter
import collectors.DefaultCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

internal class LifecycleFlowCollector(
    private val flow: Flow<*>,
    private val lifecycleOwner: v_2,
    private val block: Function2<Any?, Continuation<Unit>, Any?>,
) {
    // Collects the flow only while the lifecycle is at least STARTED.
    suspend fun run() {
        // Because run suspends, it must be called from a coroutine, and it does not return while
        // collect is running.
        W_2.h(flow, lifecycleOwner.j(), q_2.STARTED).collect(
            CollectorAdapter(9, DefaultCollector, block)
        )
    }
}
