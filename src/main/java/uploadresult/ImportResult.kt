package uploadresult

/** An uploaded photo: its name on the server. */
data class ImportResult(val name: String?)
