package app.dispatch.contract

/** What the empty-state screen does for its view model. */
sealed interface UiEvent

/** End the app. */
object Exit : UiEvent

/** Show [message] to the user. */
data class ShowMessage(val message: String) : UiEvent
