package concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers that services run their work on.
 */
interface DispatchersProvider {
    /** For blocking work: disk and network. */
    val dispatcher: CoroutineDispatcher

    /** For CPU work. */
    val default: CoroutineDispatcher
}

class AppDispatchers : DispatchersProvider {
    @JvmField
    val Default: CoroutineDispatcher = Dispatchers.Default

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override val default: CoroutineDispatcher get() = Default
}
