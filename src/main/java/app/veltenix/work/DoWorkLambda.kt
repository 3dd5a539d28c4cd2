/*
 * Runs the body of the status check worker: it reads the id, waits one poll interval, then
 * repeatedly fetches the record, preloads its sample bitmaps, updates the cache and checks whether
 * processing has ended. It returns Success in every exit path, including a missing id or a stopped
 * worker.
 */
package app.veltenix.work

import androidx.work.ListenableWorker.Result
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
) : suspend (CoroutineScope) -> Result.Success {
    override suspend fun invoke(scope: CoroutineScope): Result.Success {
        // Without a veltenix_id the work ends at once.
        val veltenixId = worker.inputData.getString("veltenix_id") ?: return Result.Success()
        var done = false
        // done is still false here, so only a stop request can end the work before the first wait.
        if (done || worker.isStopped) return Result.Success()
        delay(VeltenixStatusCheckWorker.POLL_INTERVAL_MS)
        if (worker.isStopped) return Result.Success()
        while (true) {
            // getOrNull turns a failed fetch into null, so the loop retries after the next
            // interval.
            val veltenix = worker.veltenixRepository.getVeltenix(veltenixId).getOrNull()
            if (veltenix != null) {
                // Load every sample image before publishing the update
                veltenix.samples.filterIsInstance<ReshootUriHolder>()
                    .map { item -> scope.async(block = LoadBitmapLambda(worker, item)) }
                    .awaitAll()
                worker.veltenixRepository.veltenixCache.update(veltenix)
                // The cache is updated before this check, so the final non-PROCESSING state is
                // still published.
                if (veltenix.status != DialogStyle.PROCESSING) done = true
            }
            if (done || worker.isStopped) return Result.Success()
            delay(VeltenixStatusCheckWorker.POLL_INTERVAL_MS)
            // The stop flag is checked again after sleeping, so a stop during the delay skips the
            // next fetch.
            if (worker.isStopped) return Result.Success()
        }
    }
}
