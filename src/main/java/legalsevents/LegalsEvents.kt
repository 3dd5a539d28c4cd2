package legalsevents

import dialog.ui.DialogResult

data class BooleanAction(val value: Boolean)

/** The answer of a dialog the legals screen opened. */
data class DialogResultAction(val result: DialogResult)
