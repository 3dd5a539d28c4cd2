package app.veltenix

import veltenix.app.core.models.analytics.UserPhotoFace
import mapping.ReshootFaceDataMapper

class VeltenixGenerationStartAction(
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        val session = viewModel.currentSession
        val profileSummary = viewModel.loadProfileSummary()
        // No photo is selected yet, so the reshot is built without an index
        val reshot = ReshootFaceDataMapper.toVeltenixFaceData(viewModel.faceSource.reshots, null)

        // Only logs the start, with the face count fixed at one.
        session.onGenerationStart(
            profileSummary = profileSummary,
            reshot = reshot,
            userPhotoFace = UserPhotoFace(faceCount = 1),
        )
    }
}
