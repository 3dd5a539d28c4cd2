package app.update

import text.DialogText

/**
 * Holds the downloaded-update state, its texts and completeUpdate; dismissNotification returns a
 * copy with shouldShowNotification false.
 */
internal data class UpdateDownloaded(
    val shouldShowNotification: Boolean,
    val message: DialogText,
    val actionButtonText: DialogText,
    val completeUpdate: (Any?) -> Unit,
) : SelectedItem {
    override fun dismissNotification(): SelectedItem = copy(shouldShowNotification = false)
}
