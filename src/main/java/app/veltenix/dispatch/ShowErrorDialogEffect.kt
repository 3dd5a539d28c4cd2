package app.veltenix.dispatch

import text.DialogText
import veltenix.app.R
import veltenix.app.core.models.analytics.ErrorReason

/** Show the error dialog [dialogEvent] for [errorReason]; Try again is its positive answer. */
data class ShowErrorDialogEffect(val dialogEvent: String, val errorReason: ErrorReason) : createprofile.UiEvent {
    val title get() = DialogText(
        if (errorReason == ErrorReason.NO_CONNECTION) R.string.create_profile_no_connection else R.string.create_profile_error_title
    )

    val message get() = DialogText(R.string.create_profile_error_message)

    val positiveLabel get() = DialogText(R.string.three_options_first)

    val negativeLabel get() = DialogText(R.string.cancel)
}
