// Stand-in: ML Kit face detection's component (not served): a holds one detector per options, made on first
// use; b is the executor detection runs on (coroutines' default pool).
package F8

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor

class d_2 {
    @JvmField
    val a = Detectors()

    @JvmField
    val b: Executor = Dispatchers.Default.asExecutor()

    class Detectors {
        private val made = HashMap<Int, h_2>()

        @Synchronized
        operator fun get(markerColor: Int): h_2 = made.getOrPut(markerColor) { h_2(markerColor) }
    }
}
