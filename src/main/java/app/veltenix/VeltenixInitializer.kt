/*
 * Sets the initializing state, then on Android 10 (Q) or later launches session deletion and exit
 * in viewModelScope; older versions get the unsupported-device side effect.
 */
package app.veltenix

import android.os.Build
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VeltenixInitializer(
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        viewModel.dispatch { VeltenixStateChange.SetInitializing }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.viewModelScope.launch { viewModel.deleteSessionAndExit() }
        } else {
            viewModel.emit { VeltenixSideEffect.ShowUnsupportedDevice }
        }
    }
}
