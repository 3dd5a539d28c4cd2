package reshootui

/**
 * State of the reshoot result screen: its items, the selected one, and the save button; also its
 * samples, their save state and whether the reshoot can be undone, redone or its sample replaced.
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
)

enum class SaveButtonState {
    READY_TO_SAVE,
    DISABLED,
}

enum class SaveState {
    IN_PROGRESS,
    READY_TO_SAVE,
    DISABLED,
}
