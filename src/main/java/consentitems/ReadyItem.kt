package consentitems

/**
 * A sample that is ready to be saved.
 */
data class ReadyItem(
    val uri: String,
)
