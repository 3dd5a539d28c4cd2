/*
 * Event that wraps a DialogResult, so equality compares the wrapped result.
 */
package app.screen

import dialog.ui.DialogResult

internal data class DialogResultReturned(
    val dialogResult: DialogResult
) : Event
