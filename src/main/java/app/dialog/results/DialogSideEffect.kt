package app.dialog.results

/** Something the settings screen does for its view model: a link, a mail, a dialog, a snackbar... */
sealed interface DialogSideEffect
