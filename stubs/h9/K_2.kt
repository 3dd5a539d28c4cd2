// Stand-in: h9.K_2 is a minified name of kotlinx.coroutines' job factory; this facade hands on to it.
package h9

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object K_2 {
    /** The job of a service's own scope: one failed launch does not cancel the others. */
    @JvmStatic
    fun d(): CompletableJob = SupervisorJob()
}
