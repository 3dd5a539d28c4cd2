package picker

/** The consent screen: whether the user has turned the consent on. */
data class PickerUiState(val isAccepted: Boolean = false)
