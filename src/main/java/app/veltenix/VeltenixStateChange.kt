package app.veltenix

import reshootui.VeltenixUiState

/** A change of the reshoot screen's state. */
sealed class VeltenixStateChange {
    abstract fun reduce(state: VeltenixUiState): VeltenixUiState

    object OpenMenu : VeltenixStateChange() {
        override fun reduce(state: VeltenixUiState) = state.copy(isMenuOpen = true)
    }

    /** An action that ends in leaving the screen has started. */
    object SetInitializing : VeltenixStateChange() {
        override fun reduce(state: VeltenixUiState) = state.copy(isMenuOpen = false, isInitializing = true)
    }

    /** The selected sample is being prepared (for sharing). */
    object SetProcessingStart : VeltenixStateChange() {
        override fun reduce(state: VeltenixUiState) = state.copy(isSaving = true)
    }
}

/** What the reshoot screen is asked to do once. */
sealed class VeltenixSideEffect {
    /** Ask whether to leave while the reshoot is not done. */
    object ShowCancel : VeltenixSideEffect()

    object ShowUnsupportedDevice : VeltenixSideEffect()

    /** Share the photo saved in [file]. */
    data class LaunchShare(val file: java.io.File) : VeltenixSideEffect()

    object ShowShareError : VeltenixSideEffect()

    /** Leave the screen. */
    object Exit : VeltenixSideEffect()
}
