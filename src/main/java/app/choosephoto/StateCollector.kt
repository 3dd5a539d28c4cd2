/*
 * Collects a SourceFlow only while the lifecycle owner is at least STARTED. flowWithLifecycle
 * cancels collection below that state and restarts it on return. The flow is handed to a
 * CollectorAdapter built around collectAction.
 */
package app.choosephoto

import adapters.CollectorAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import collectors.DefaultCollector
import flows.SourceFlow
import kotlinx.coroutines.CoroutineScope

class StateCollector(
    private val flow: SourceFlow<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val collectAction: (Any?, Any?) -> Any?
) {
    suspend fun CoroutineScope.collect() {
        val flowMd = flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        flowMd.collect(CollectorAdapter(9, DefaultCollector, collectAction))
    }
}
