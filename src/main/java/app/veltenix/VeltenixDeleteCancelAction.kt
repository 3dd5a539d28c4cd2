/*
 * Handles the delete-all dialog result: a positive answer deletes every session through the view
 * model, and any other answer reports the cancellation to the current session.
 */
package app.veltenix

import veltenix.app.core.models.analytics.UserPhotoFace
import dialog.ui.DialogResult
import mapping.ReshootFaceDataMapper

class VeltenixDeleteCancelAction(
    private val event: DialogResult,
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        // Results from other dialog keys are ignored, so only the delete-all dialog triggers
        // either path.
        if (event.key != "VeltenixDialogDeleteAll") return
        if (event.isPositive) {
            viewModel.deleteAllSessions()
            return
        }

        val session = viewModel.currentSession
        val profileSummary = viewModel.loadProfileSummary()
        val reshot = ReshootFaceDataMapper.toVeltenixFaceData(viewModel.faceSource.reshots, viewModel.state.flow.value.result)
        session.onDeleteAllCancel(
            profileSummary = profileSummary,
            reshot = reshot,
            userPhotoFace = UserPhotoFace(faceCount = 1),
        )
    }
}
