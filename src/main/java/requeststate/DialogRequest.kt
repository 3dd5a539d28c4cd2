package requeststate

import dialog.ui.DialogResult

typealias DialogRequest = requests.DialogRequest

/** The answer of a dialog the request screen opened. */
data class DialogRequestEvent(val result: DialogResult)
