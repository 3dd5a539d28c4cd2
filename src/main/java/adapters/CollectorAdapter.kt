package adapters

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The collector of the collect-while-started helpers: hands each value to [block], a suspending
 * function in its compiled form (value, continuation). [kind] is its index in the lambda group (9)
 * and [captured] what the group captured.
 */
class CollectorAdapter(val kind: Int, val captured: Any?, private val block: (Any?, Continuation<Unit>) -> Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Unit> { block(value, it) }
    }
}
