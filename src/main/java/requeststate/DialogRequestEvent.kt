package requeststate

import dialog.ui.DialogResult

/** The answer of a dialog the request screen opened. */
data class DialogRequestEvent(val result: DialogResult)
