package createprofile

import android.net.Uri

/** What the create-profile screen does for its view model. */
interface UiEvent

/** The profile is made: go on to the user's reshoots. */
object ClickEvent : UiEvent

/** A list of photos being uploaded ([items]) and the progress of it. */
data class CreateProfileState(val progress: Float, val items: List<PhotoItem>)

/** A photo on the device ([localUri]) and its name on the server once uploaded ([label]). */
data class PhotoItem(val localUri: Uri?, val label: String?)
