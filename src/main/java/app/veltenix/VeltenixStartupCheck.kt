/*
 * Checks the device API level: on Android 10 (Q) or later it exits the current session, otherwise
 * it sets the initializing state and emits the unsupported-device side effect.
 */
package app.veltenix

import android.os.Build

/**
 * 대상 디바이스 API 버전에서 지원되지 않을 경우 기능 비활성화.
 */
class VeltenixStartupCheck(
    private val viewModel: VeltenixViewModel,
) {
    suspend fun execute() {
        val isApiSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        if (isApiSupported) {
            viewModel.exitCurrentSession()
        } else {
            viewModel.dispatch { VeltenixStateChange.SetInitializing }
            viewModel.emit { VeltenixSideEffect.ShowUnsupportedDevice }
        }
    }
}
