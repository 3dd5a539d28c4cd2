package reshootui

/**
 * State of the reshoot result screen: its items, the selected one, and the save button.
 */
data class VeltenixUiState(
    val items: List<Any>,
    val selectedIndex: Int,
    val saveButtonState: SaveButtonState,
    val isSaving: Boolean,
    val isSaved: Boolean,
)

enum class SaveButtonState {
    READY_TO_SAVE,
    DISABLED,
}
