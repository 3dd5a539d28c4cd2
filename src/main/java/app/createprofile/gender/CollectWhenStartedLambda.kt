/*
 * Pairs a flow with a lifecycle owner and a suspending callback so the flow can be collected with
 * lifecycle awareness.
 */
package app.createprofile.gender

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects [flow] into [block] while [lifecycleOwner] is at least started. */
class CollectWhenStartedLambda(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val block: suspend (Any?) -> Unit
) {
    suspend fun collect() {
        // Upstream collection is cancelled below STARTED and restarted on return, and collect()
        // suspends until the flow ends or its coroutine is cancelled.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { block(it) }
    }
}
