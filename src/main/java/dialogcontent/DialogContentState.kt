package dialogcontent

/** A plain dialog's title and message. */
data class DialogContentState(val title: String, val message: String)
