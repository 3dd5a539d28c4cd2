package content

/** Loaded content: the lines to list. */
data class ContentState(val items: List<String>)
