/*
 * Opens the menu through a state change, then reports the dots tap to the current session with the
 * profile summary and reshot face data for the selected result.
 */
package app.veltenix

import mapping.ReshootFaceDataMapper


class VeltenixDotsTapAction(
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        viewModel.dispatch { VeltenixStateChange.OpenMenu }
        val session = viewModel.currentSession
        val profileSummary = viewModel.loadProfileSummary()
        val reshot = ReshootFaceDataMapper.toVeltenixFaceData(viewModel.faceSource.reshots, viewModel.state.flow.value.result)
        session.onDotsTap(profileSummary = profileSummary, reshot = reshot)
    }
}
