/*
 * Reports a tap on the original photo to the current session, passing the profile summary, reshot
 * face data for the selected result and a one-face photo count.
 */
package app.veltenix

import veltenix.app.core.models.analytics.UserPhotoFace
import mapping.ReshootFaceDataMapper

class VeltenixOriginalPhotoTapAction(
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        val session = viewModel.currentSession
        val profileSummary = viewModel.loadProfileSummary()
        val reshot = ReshootFaceDataMapper.toVeltenixFaceData(viewModel.faceSource.reshots, viewModel.state.flow.value.result)
        session.onOriginalPhotoTap(
            profileSummary = profileSummary,
            reshot = reshot,
            userPhotoFace = UserPhotoFace(faceCount = 1),
        )
    }
}
