package profileui

import android.net.Uri
import app.base.contract.UiEvent
import dialog.ui.DialogResult

/** The create-profile screen: how far it is ([progress], 0 to 1) and the photos it makes the profile from. */
data class CreateProfileState(val progress: Float, val photos: List<PhotoItem>)

/** A photo of the profile: where it was picked ([uri]) and its copy on the device once resolved. */
data class PhotoItem(val uri: Uri, val localUri: Uri?)

/** What the create-profile screen hands its view model. */
sealed interface Action : UiEvent

/** The answer of a dialog the screen opened. */
data class ResultAction(val result: DialogResult) : Action

/** Leave the screen: as an action (back), and as the effect that closes it. */
object DismissAction : Action, createprofile.UiEvent
