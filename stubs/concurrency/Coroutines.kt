// Stand-in: kotlinx.coroutines' launch builder under the name R8 gave it.
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object Coroutines {
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)
}
