/*
 * Carries a closed dialog's result back to the screen as a state change.
 */
package app.dialog.results

import dialog.ui.DialogResult

data class DialogResultReturned(val dialogResult: DialogResult) : StateChange
