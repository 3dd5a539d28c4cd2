package navargs

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.nav.destinations.CreateProfileDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import navigation.InputParams
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import profile.Gender
import profile.UploadedBadPhotoInfo
import veltenix.app.feature.createprofile.screens.createprofile.CreateProfileInputParams
import app.face.FaceBox

/** The params saved for the screen of [destination] under the uuid in its arguments. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : InputParams> SavedStateHandle.safeArgsFrom(destination: DestinationSpec<NavigationUniqueKey>): T =
    NavArgsStore.load(destination.argsFrom(this), T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>)

/** The create-profile screen's arguments, typed. */
class CreateProfileArgs(
    val uploadedBadPhotoInfo: UploadedBadPhotoInfo?,
    val goodPhotoUris: List<Uri>,
    val gender: Gender,
    val selectedFaces: List<FaceBox>,
) {
    companion object {
        fun fromSavedState(savedStateHandle: SavedStateHandle): CreateProfileArgs =
            savedStateHandle.safeArgsFrom<CreateProfileInputParams>(CreateProfileDestination).let { params ->
                CreateProfileArgs(
                    params.uploadedBadPhotoInfo,
                    params.goodPhotoUris.map { it as Uri },
                    params.gender,
                    params.selectedFaces.map { it as FaceBox },
                )
            }
    }
}

/** The ids of a profile's images (the last segment of each url), as analytics lists them. */
fun List<String>.toProfileImages(): List<String> = map { Uri.parse(it).lastPathSegment.orEmpty() }
