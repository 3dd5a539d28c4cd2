package app.veltenix

import android.support.v4.media.session.b_2

class VeltenixDotsTapAction(
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        // The menu opens before the profile summary loads, so a slow load does not delay it.
        viewModel.dispatch { VeltenixStateChange.OpenMenu }
        val session = viewModel.currentSession
        val profileSummary = viewModel.loadProfileSummary()
        val reshot = b_2.T(viewModel.faceSource.reshots, viewModel.state.flow.value.result)
        session.onDotsTap(profileSummary = profileSummary, reshot = reshot)
    }
}
