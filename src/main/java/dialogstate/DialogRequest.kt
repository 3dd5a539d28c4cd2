package dialogstate

/**
 * State of a screen that runs a request behind a dialog; isLoading is true while it runs.
 */
data class DialogRequest(
    val isLoading: Boolean,
)
