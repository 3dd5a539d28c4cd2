package app.screen

import dialog.ui.ActivityResult

/**
 * Equality and hashing follow the wrapped dialog result's own equals and hashCode.
 */
internal data class DialogResultReturned(
    val dialogResult: ActivityResult
) : Event
