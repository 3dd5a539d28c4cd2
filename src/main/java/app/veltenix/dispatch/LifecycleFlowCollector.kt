package app.veltenix.dispatch

import adapters.CollectorAdapter
import androidx.lifecycle.W_2
import androidx.lifecycle.q_2
import androidx.lifecycle.v_2
import collectors.DefaultCollector
import flows.SourceFlow

// Collects only while the owner is at least STARTED.
internal suspend fun <T> SourceFlow<T>.LifecycleFlowCollector(owner: v_2, block: Function2<Any?, Any?, Any?>) {
    // Suspends the caller until collection ends, so launch it in its own coroutine.
    W_2.h(this, owner.j(), q_2.STARTED).collect(CollectorAdapter(9, DefaultCollector, block))
}
