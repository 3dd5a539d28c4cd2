package photo

import android.net.Uri
import text.DialogText

/**
 * State of the photo analysis screen: the photo being analyzed, the text of its loading dialog, and whether the
 * app logo is shown.
 */
data class PhotoUploadState(
    val photoUri: Uri,
    val loadingDialogText: DialogText,
    val showAppLogo: Boolean,
)
