/*
 * Builds the reshoot status-check worker for WorkManager, giving it the injected ReshootRepository
 * and a new AppDispatchers; any other class name returns null, so WorkManager falls back to its
 * default construction.
 */
package veltenix.app.core.network.veltenix

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import concurrency.AppDispatchers
import repository.ReshootRepository
import javax.inject.Inject

/** Builds the app's workers with what they need besides their parameters. */
class VeltenixWorkerFactory @Inject constructor(val repository: ReshootRepository) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            // The match is on the worker's fully qualified class name, which is the string
            // WorkManager passes here for each request.
            VeltenixStatusCheckWorker::class.java.name -> VeltenixStatusCheckWorker(appContext, workerParameters, repository, AppDispatchers())
            else -> null
        }
}
