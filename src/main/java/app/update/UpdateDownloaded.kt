package app.update

import text.DialogText2

internal data class UpdateDownloaded(
    val shouldShowNotification: Boolean,
    val message: DialogText2,
    val actionButtonText: DialogText2,
    val completeUpdate: (Any?) -> Unit,
) : SelectedItem {
    /**
     * Returns a copy with only the notification flag cleared.
     */
    override fun dismissNotification(): SelectedItem = copy(shouldShowNotification = false)
}
