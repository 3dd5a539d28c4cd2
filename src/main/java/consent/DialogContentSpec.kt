package consent

/** Title and message of a consent text block. */
data class DialogContentSpec(val title: String, val message: String)

/** How a consent text block is coloured. */
enum class DialogStyle { PRIMARY, SECONDARY }
