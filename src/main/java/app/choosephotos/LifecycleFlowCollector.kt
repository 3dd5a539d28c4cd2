/*
 * Lets a suspending callback receive a flow's values only while a lifecycle is active, passing
 * them through a CollectorAdapter that wraps the callback.
 */
package app.choosephotos

import adapters.CollectorAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import collectors.DefaultCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

internal class LifecycleFlowCollector(
    private val flow: Flow<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val block: Function2<Any?, Continuation<Unit>, Any?>,
) {
    // Collects the flow only while the lifecycle is at least STARTED.
    suspend fun run() {
        // flowWithLifecycle stops the upstream collection when the lifecycle drops below STARTED
        // and starts it again when the lifecycle returns to STARTED.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(
            CollectorAdapter(9, DefaultCollector, block)
        )
    }
}
