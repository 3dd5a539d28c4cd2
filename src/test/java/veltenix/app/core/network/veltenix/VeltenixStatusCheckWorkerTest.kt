package veltenix.app.core.network.veltenix

import android.net.Uri
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.veltenix.ReshootSeed
import imaging.DialogDispatcher
import model.DialogStyle
import model.ReshootUriHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App

/** The reshoot status check, run by WorkManager with the app's worker factory. */
@RunWith(RobolectricTestRunner::class)
class VeltenixStatusCheckWorkerTest {
    @Test
    fun pollsUntilTheReshootIsDoneThenCachesItWithItsSamplesLoaded() {
        val app = RuntimeEnvironment.getApplication() as App
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build(),
        )
        val seed = ReshootSeed()
        val request = OneTimeWorkRequestBuilder<VeltenixStatusCheckWorker>()
            .setInputData(workDataOf(RespondVeltenixEvent.JOB_ID_KEY to seed.id)).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get()
        val deadline = System.currentTimeMillis() + 30_000
        while (!workManager.getWorkInfoById(request.id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val info = workManager.getWorkInfoById(request.id).get()!!
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertTrue(info.outputData.getBoolean(RespondVeltenixEvent.JOB_COMPLETE_KEY, false))
        val cached = app.workerFactory.repository.veltenixCache[seed.id]!!
        assertEquals(DialogStyle.DONE, cached.status)
        assertEquals(3, cached.samples.size)
        cached.samples.forEach { assertNotNull(DialogDispatcher.cached(Uri.parse((it as ReshootUriHolder).uri))) }
    }
}
