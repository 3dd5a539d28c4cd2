package app.draggable

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

/**
 * Installs a new [Mutation] for [mutatePriority] on [mutator], cancelling the one it replaces,
 * then runs [block] while holding the mutator's mutex.
 */
suspend fun <R> CoroutineScope.runMutatorJob(
    mutatePriority: MutatePriority,
    mutator: Mutator,
    block: suspend () -> R
): R {
    val mutation = Mutation(mutatePriority, coroutineContext[Job]!!)
    while (true) {
        val oldMutation = mutator.current.get()
        // Only a strictly lower priority aborts; an equal priority replaces the running mutation.
        if (oldMutation != null && mutation.priority < oldMutation.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // Retries until the swap succeeds, so two concurrent callers cannot both replace the same
        // mutation.
        if (mutator.current.compareAndSet(oldMutation, mutation)) {
            oldMutation?.job?.cancel()
            break
        }
    }
    return mutator.mutex.withLock {
        try {
            block()
        } finally {
            // Clears current only if it still holds this mutation, leaving a newer replacement in
            // place.
            mutator.current.compareAndSet(mutation, null)
        }
    }
}
