/*
 * Acts on the exit confirmation: when confirmed, the current reshoot status picks the exit path;
 * otherwise the cancel side effect is emitted.
 */
package app.veltenix

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.ReshootStatus

class VeltenixExitHandler(
    private val confirmed: Boolean,
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        if (confirmed) {
            // PENDING exits directly, FAILED launches delete-and-exit in viewModelScope so it runs
            // in the view model's scope rather than this call's, and null does nothing.
            when (viewModel.state.flow.value.status) {
                ReshootStatus.PENDING -> viewModel.exitCurrentSession()
                ReshootStatus.FAILED -> viewModel.viewModelScope.launch { viewModel.deleteSessionAndExit() }
                null -> {}
            }
        } else {
            viewModel.emit { VeltenixSideEffect.ShowCancel }
        }
    }
}
