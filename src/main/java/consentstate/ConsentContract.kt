package consentstate

typealias ConsentState = picker.PickerUiState

/** What the user does on the consent screen. */
sealed interface ConsentAction {
    data class CheckedChanged(val checked: Boolean) : ConsentAction

    object ContinueClicked : ConsentAction

    object CloseClicked : ConsentAction

    object LinkClicked : ConsentAction
}

/** What the consent screen asks its navigator to do. */
sealed interface ConsentEffect {
    /** The consent was given (and stored). */
    object Accepted : ConsentEffect

    object Close : ConsentEffect

    data class OpenLink(val url: String) : ConsentEffect
}
