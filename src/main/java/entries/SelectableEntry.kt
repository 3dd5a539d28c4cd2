package entries

/**
 * An entry of a selectable list; the key of its item identifies it in the list.
 */
data class SelectableEntry(
    val item: Map.Entry<String, Any?>,
)
