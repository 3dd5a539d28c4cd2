package items

/** An item of a list the user picks from. */
data class Item(val id: String, val isSelected: Boolean)
