package app.veltenix

import analytics.UserPhotoFace
import android.support.v4.media.session.b_2

class VeltenixOriginalPhotoTapAction(
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        // Only logs the tap; the reshot comes from the currently selected result index.
        val session = viewModel.currentSession
        val profileSummary = viewModel.loadProfileSummary()
        val reshot = b_2.T(viewModel.faceSource.reshots, viewModel.state.flow.value.result)
        session.onOriginalPhotoTap(
            profileSummary = profileSummary,
            reshot = reshot,
            userPhotoFace = UserPhotoFace(faceCount = 1),
        )
    }
}
