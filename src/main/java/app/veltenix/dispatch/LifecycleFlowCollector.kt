/*
 * Feeds a SourceFlow to block through a CollectorAdapter built around DefaultCollector.
 */
package app.veltenix.dispatch

import adapters.CollectorAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import collectors.DefaultCollector
import flows.SourceFlow

// Collects only while the owner is at least STARTED.
internal suspend fun <T> SourceFlow<T>.LifecycleFlowCollector(owner: LifecycleOwner, block: Function2<Any?, Any?, Any?>) {
    // flowWithLifecycle cancels upstream below STARTED and restarts it afterwards, so cold sources
    // re-emit.
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(CollectorAdapter(9, DefaultCollector, block))
}
