/*
 * Side effect asking the host to show a snackbar with this text.
 */
package app.dialog.results

import text.DialogText

data class ShowSnackbar(val text: DialogText) : DialogSideEffect
