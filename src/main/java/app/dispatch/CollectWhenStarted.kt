/*
 * Wraps a flow, a lifecycle owner and a handler so that collect() suspends while passing each item
 * to the handler, with collection cancelled below STARTED and restarted on returning to it.
 */
package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class CollectWhenStarted(
    val flow: Flow<Any>,
    val lifecycleOwner: LifecycleOwner,
    val block: suspend (Any) -> Unit
) {

    // Collects only while the owner's lifecycle is at least STARTED
    suspend fun collect() {
        var startedFlow = flow.flowWithLifecycle(
            lifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        startedFlow.collect {
            block(it)
        }
    }
}
