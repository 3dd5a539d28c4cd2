package reshootui

import model.ReshootStatus

/**
 * State of the reshoot result screen: its items, the selected one, and the save button; also its
 * samples, their save state and whether the reshoot can be undone, redone or its sample replaced; the
 * reshoot's [status] (null once it is done), whether the menu is open and whether an action is starting.
 */
data class VeltenixUiState(
    val items: List<Any>,
    val selectedIndex: Int,
    val saveButtonState: SaveButtonState,
    val isSaving: Boolean,
    val isSaved: Boolean,
    val sampleUris: List<Any?> = emptyList(),
    val saveState: SaveState = SaveState.DISABLED,
    val canUndo: Boolean = false,
    val canRedo: Boolean = false,
    val canReplaceSample: Boolean = false,
    val status: ReshootStatus? = null,
    val isMenuOpen: Boolean = false,
    val isInitializing: Boolean = false,
) {
    /** The index of the selected sample. */
    val result: Int get() = selectedIndex
}

enum class SaveButtonState {
    READY_TO_SAVE,
    DISABLED,
}

enum class SaveState {
    IN_PROGRESS,
    READY_TO_SAVE,
    DISABLED,
}
