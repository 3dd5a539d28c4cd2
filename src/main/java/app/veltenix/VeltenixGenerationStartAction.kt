package app.veltenix

import analytics.UserPhotoFace
import android.support.v4.media.session.b_2

class VeltenixGenerationStartAction(
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        val session = viewModel.currentSession
        val profileSummary = viewModel.loadProfileSummary()
        // No photo is selected yet, so the reshot is built without an index
        val reshot = b_2.T(viewModel.faceSource.reshots, null)

        // Only logs the start, with the face count fixed at one.
        session.onGenerationStart(
            profileSummary = profileSummary,
            reshot = reshot,
            userPhotoFace = UserPhotoFace(faceCount = 1),
        )
    }
}
