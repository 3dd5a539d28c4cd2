package app.dialog.results

/** A result that came back to the settings screen and changes its state. */
sealed interface StateChange
