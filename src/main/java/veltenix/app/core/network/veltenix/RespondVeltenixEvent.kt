package veltenix.app.core.network.veltenix

import androidx.work.Data
import androidx.work.workDataOf

/** The keys of the reshoot status check's input (the reshoot id) and of its output (how it ended). */
object RespondVeltenixEvent {
    const val JOB_ID_KEY = "veltenix_id"
    const val JOB_COMPLETE_KEY = "veltenix_complete"
    const val JOB_ERROR_KEY = "veltenix_error"
}

/** The output of a status check that ended as [key] says. */
fun completeWorkData(key: String): Data = workDataOf(key to true)
