// Stand-in: the state of compose foundation's MutatorMutex (private there): the running mutation and the
// mutex that runMutatorJob takes; Mutation is its private Mutator (a priority and the job to cancel).
package app.draggable

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReference

class Mutator {
    val current = AtomicReference<Mutation?>(null)
    val mutex = Mutex()
}

class Mutation(val priority: MutatePriority, val job: Job)
