package app.veltenix.work

import S3.x_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import model.DialogStyle
import model.ReshootUriHolder
import veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker

/** Polls the veltenix until it leaves PROCESSING or the worker is stopped. */
class DoWorkLambda(
    private val worker: VeltenixStatusCheckWorker,
) : suspend (CoroutineScope) -> x_2 {
    override suspend fun invoke(scope: CoroutineScope): x_2 {
        // Without a veltenix_id the work ends at once.
        val veltenixId = worker.inputData.getString("veltenix_id") ?: return x_2()
        var done = false
        if (done || worker.isStopped) return x_2()
        // The first status request happens only after one full poll interval.
        delay(VeltenixStatusCheckWorker.POLL_INTERVAL_MS)
        if (worker.isStopped) return x_2()
        while (true) {
            // A failed fetch gives null, which skips this round's cache update and retries after
            // the next interval.
            val veltenix = worker.veltenixRepository.getVeltenix(veltenixId).getOrNull()
            if (veltenix != null) {
                // Load every sample image before publishing the update
                veltenix.samples.filterIsInstance<ReshootUriHolder>()
                    .map { item -> scope.async(block = LoadBitmapLambda(worker, item)) }
                    .awaitAll()
                // The cache is written only after every sample load has finished, whether or not
                // each load succeeded.
                worker.veltenixRepository.veltenixCache.update(veltenix)
                // Leaving PROCESSING still caches this final state before the loop returns.
                if (veltenix.status != DialogStyle.PROCESSING) done = true
            }
            if (done || worker.isStopped) return x_2()
            delay(VeltenixStatusCheckWorker.POLL_INTERVAL_MS)
            // Checking again after the delay avoids one more fetch once the worker is stopped.
            if (worker.isStopped) return x_2()
        }
    }
}
