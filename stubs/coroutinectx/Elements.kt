// Stand-in: minified names of kotlinx.coroutines context elements, whose context keys safe-cast to them.
package coroutinectx

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

typealias DispatcherElement = CoroutineDispatcher

typealias JobElement = ExecutorCoroutineDispatcher
