package app.update

import text.DialogText

/**
 * Holds the download-progress state; dismissNotification copies it with shouldShowNotification
 * false, keeping the message and downloadingPercent.
 */
internal data class UpdateDownloading(
    val shouldShowNotification: Boolean,
    val message: DialogText,
    val downloadingPercent: Float
) : SelectedItem {
    override fun dismissNotification(): SelectedItem = copy(shouldShowNotification = false)
}
