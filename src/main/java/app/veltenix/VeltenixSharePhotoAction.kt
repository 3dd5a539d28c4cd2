/*
 * Shares the selected reshoot photo by marking processing started, resolving its URI, reporting
 * the share tap, saving the image as a jpg file and emitting a share launch with that file; other
 * failures become a share error.
 */
package app.veltenix

import veltenix.app.core.models.analytics.UserPhotoFace
import android.net.Uri
import mapping.ReshootFaceDataMapper
import model.ReshootUriHolder
import kotlin.coroutines.cancellation.CancellationException

class VeltenixSharePhotoAction(
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        try {
            viewModel.dispatch { VeltenixStateChange.SetProcessingStart }

            val state = viewModel.state.flow.value
            val currentHolder = state.items[state.result] as? ReshootUriHolder
            // A selected item that is not a ReshootUriHolder, or has no URI, ends execute quietly
            // with no analytics or side effect.
            val photoUri = currentHolder?.uri?.let { Uri.parse(it) } ?: return

            val session = viewModel.currentSession
            val profileSummary = viewModel.loadProfileSummary()
            val reshot = ReshootFaceDataMapper.toVeltenixFaceData(viewModel.faceSource.reshots, viewModel.state.flow.value.result)
            session.onPhotoShareTap(
                profileSummary = profileSummary,
                reshot = reshot,
                userPhotoFace = UserPhotoFace(faceCount = 1),
            )

            val inviteGiftFile = viewModel.fileTracker.saveAsFile(uri = photoUri, ext = "jpg").getOrThrow()

            viewModel.emit { VeltenixSideEffect.LaunchShare(inviteGiftFile) }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels instead of showing a share
            // error.
            if (t is CancellationException) throw t
            viewModel.emit { VeltenixSideEffect.ShowShareError }
        }
    }
}
