package app.events

import adapters.CollectorAdapter
import androidx.lifecycle.W_2
import androidx.lifecycle.q_2
import androidx.lifecycle.v_2
import collectors.DefaultCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleCollectLambda(
  private val source: Flow<*>,
  private val owner: v_2,
  private val collector: (Any?, Continuation<Unit>) -> Any?
) {
  // Collects the source only while the owner's lifecycle is at least STARTED.
  suspend operator fun CoroutineScope.invoke() {
    // The owner's lifecycle is read on each invocation, so it reflects the owner at collection
    // time.
    val lifecycle = owner.j()
    val flow = W_2.h(source, lifecycle, q_2.STARTED)
    // Every value that passes the lifecycle gate is handed to collector through this wrapper.
    flow.collect(CollectorAdapter(9, DefaultCollector, collector))
  }
}
