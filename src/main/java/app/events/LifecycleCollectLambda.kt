/*
 * Lets a coroutine scope collect a flow with a continuation-style collector function, pausing
 * collection while the owner's lifecycle is below STARTED.
 */
package app.events

import adapters.CollectorAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import collectors.DefaultCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleCollectLambda(
  private val source: Flow<*>,
  private val owner: LifecycleOwner,
  private val collector: (Any?, Continuation<Unit>) -> Any?
) {
  // Collects the source only while the owner's lifecycle is at least STARTED.
  suspend operator fun CoroutineScope.invoke() {
    val lifecycle = owner.lifecycle
    val flow = source.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
    // Each emission reaches the collector through CollectorAdapter; collect suspends until the
    // flow ends or the scope is cancelled.
    flow.collect(CollectorAdapter(9, DefaultCollector, collector))
  }
}
