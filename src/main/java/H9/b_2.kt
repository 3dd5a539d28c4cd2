package H9

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * R8's merged FlowCollector adapter (app code): kind 9 hands each value to the suspend [block].
 * [state] is what the merged class captured besides (unused by kind 9).
 */
class b_2(
    private val kind: Int,
    private val state: Any?,
    private val block: Function2<Any?, Nothing, Any?>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (block as suspend (Any?) -> Unit).invoke(value)
    }
}
