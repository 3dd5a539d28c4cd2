/*
 * Runs as a WorkManager coroutine job that takes a job id from its input data, runs DoWorkLambda
 * on this worker, and then asks the repository for that veltenix every five seconds until the
 * returned record has a result. When a result is found, the work ends with output built from the
 * completion key. If the loop ends because the coroutine is no longer active, the work still
 * returns success, but with output built from the error key.
 */
package veltenix.app.core.network.veltenix

import app.veltenix.work.DoWorkLambda
import repository.ReshootRepository
import concurrency.AppDispatchers
import concurrency.DispatchersProvider
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VeltenixStatusCheckWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    val veltenixRepository: ReshootRepository,
    private val dispatchers: DispatchersProvider,
) : CoroutineWorker(context, workerParams) {
    val appContext: Context get() = context

    /**
     * The cast requires the injected provider to be an AppDispatchers; any other implementation
     * throws here.
     */
    override suspend fun doWork(): Result = withContext((dispatchers as AppDispatchers).Default) {
        // Without an id in the input data, the work fails at once and nothing is polled.
        val veltenixId = inputData.getString(RespondVeltenixEvent.JOB_ID_KEY) ?: return@withContext Result.failure()
        // Follows the reshoot until it is no longer processing, loading its samples and caching it.
        DoWorkLambda(this@VeltenixStatusCheckWorker)(this)

        // Polls until the veltenix has a result or the work is cancelled
        while (isActive) {
            val result = veltenixRepository.getVeltenix(veltenixId)
            if (result is AppResult.Success && result.data.result != null) {
                return@withContext Result.success(completeWorkData(RespondVeltenixEvent.JOB_COMPLETE_KEY))
            }
            delay(pollDelay.inWholeMilliseconds)
        }
        Result.success(completeWorkData(RespondVeltenixEvent.JOB_ERROR_KEY))
    }

    companion object {
        private val pollDelay = 5.toDuration(DurationUnit.SECONDS)
        val POLL_INTERVAL_MS: Long = pollDelay.inWholeMilliseconds
    }
}
