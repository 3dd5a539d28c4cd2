package app.choosephotos

import android.net.Uri
import text.DialogText
import veltenix.app.R
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import app.face.FaceBox

/** What the choose-photos screen does for its view model. */
interface ChoosePhotosSideEffect {
    /** Leave the screen. */
    object GoBack : ChoosePhotosSideEffect

    /** Open the system photo picker. */
    object GoBackToSelfies : ChoosePhotosSideEffect

    /** Ask for the privacy consent first. */
    object GoToPrivacyPolicyEmbeddings : ChoosePhotosSideEffect

    /** Go on to the gender screen with the good photos [uris]. */
    data class TrainProfile(val params: ChoosePhotosInputParams, val uris: List<Uri>) : ChoosePhotosSideEffect {
        val uploadedBadPhotoInfo get() = params.uploadedBadPhotoInfo

        val goodPhotoUris: List<Uri> get() = uris

        val selectedFaces: List<FaceBox> get() = params.selectedFaces.map { it as FaceBox }
    }

    /** Tell the user that a photo has several faces ([multiple]) or none. */
    data class FaceCount(val multiple: Boolean) : ChoosePhotosSideEffect {
        val id = if (multiple) "ChoosePhotosMultipleFaces" else "ChoosePhotosNoFace"

        val title = DialogText(if (multiple) R.string.several_faces_title else R.string.no_face_title)

        val description = DialogText(if (multiple) R.string.several_faces_message else R.string.no_face_message)

        val cancelButtonTitle: DialogText? = null

        val okButtonTitle = DialogText(R.string.got_it)
    }
}
