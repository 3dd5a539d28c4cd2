/*
 * Keeps the latest copy of each reshoot by id in a concurrent map and broadcasts every write.
 */
package repository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import model.ReshootResult
import java.util.concurrent.ConcurrentHashMap

/** The reshoots last fetched, by id; each one written is also handed to [updates]. */
class VeltenixCache {
    private val entries = ConcurrentHashMap<String, ReshootResult>()
    private val changes = MutableSharedFlow<ReshootResult>(extraBufferCapacity = 64)

    val updates: SharedFlow<ReshootResult> get() = changes

    operator fun get(id: String): ReshootResult? = entries[id]

    fun update(reshoot: ReshootResult) {
        entries[reshoot.id] = reshoot
        // There is no replay, so a write made while nothing collects reaches no one, and a write
        // is dropped while 64 wait on a slow collector.
        changes.tryEmit(reshoot)
    }

    fun remove(id: String?) {
        if (id == null) entries.clear() else entries.remove(id)
    }
}
