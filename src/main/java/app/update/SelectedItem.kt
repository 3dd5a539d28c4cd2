package app.update

/**
 * The in-app update banner's state.
 */
internal sealed interface SelectedItem {
    /** The same state with the banner hidden. */
    fun dismissNotification(): SelectedItem
}
