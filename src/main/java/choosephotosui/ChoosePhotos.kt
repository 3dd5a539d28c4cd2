package choosephotosui

import android.net.Uri
import app.base.contract.UiEvent
import app.veltenix.dispatch.DispatchLambda
import dialog.ui.DialogResult
import photoentries.PhotoEntry
import photoitems.PhotoStatus

/**
 * The choose-photos screen: the photos picked so far; at least [minPhotos] good ones make a
 * profile, [recommendedPhotos] make a good one, and [maxPhotos] good ones reach the limit.
 */
data class ChoosePhotosState(
    val minPhotos: Int,
    val recommendedPhotos: Int,
    val maxPhotos: Int,
    val photos: List<PhotoEntry>,
    val isLimitReached: Boolean,
    val isLoading: Boolean,
) {
    /** [uris] appended, each waiting for its face check. */
    fun withAddedPhotos(uris: List<Uri>) = DispatchLambda(ArrayList(uris), 24).invoke(this) as ChoosePhotosState

    fun withoutPhoto(photo: PhotoEntry) = DispatchLambda(photo, 25).invoke(this) as ChoosePhotosState

    fun withPhotoStatus(uri: Uri, status: PhotoStatus) =
        copy(photos = photos.map { if (it.uri == uri) it.copy(status = status) else it })
}

/** What the user does on the choose-photos screen, and the answers of the screens it opens. */
sealed interface ChoosePhotosAction : UiEvent

object PlusClicked : ChoosePhotosAction

object ContinueClicked : ChoosePhotosAction

object PhotoErrorDismissed : ChoosePhotosAction

object FaceErrorDismissed : ChoosePhotosAction

data class CancelPhoto(val photo: PhotoEntry) : ChoosePhotosAction

/** The user tapped a photo whose face check found no face or several. */
data class FacesDetectedEvent(val photo: PhotoEntry) : ChoosePhotosAction

/** The answer of a dialog this screen opened. */
data class FaceSelectedEvent(val result: DialogResult) : ChoosePhotosAction

/** The answer of the privacy consent screen. */
data class PhotoSelectedEvent(val accepted: Boolean) : ChoosePhotosAction

/** The photos the system picker returned. */
class PickedUrisEvent(picked: List<*>) : ChoosePhotosAction {
    val uris: List<Uri> = picked.filterIsInstance<Uri>()
}
