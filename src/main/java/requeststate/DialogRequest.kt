package requeststate

import dialog.ui.DialogResult
import items.Item

/** A request screen: the items to pick from. */
data class DialogRequest(val items: List<Item>)

/** The answer of a dialog the request screen opened. */
data class DialogRequestEvent(val result: DialogResult)
