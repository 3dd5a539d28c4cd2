/*
 * Screen state holding the photo and its aspect ratio, the faces with selection flags, and two
 * button flags.
 */
package app.screen

import android.net.Uri
import app.base.contract.UiState

data class ChooseFacesState(
    val badPhotoUri: Uri,
    val badPhotoAspectRatio: Float,
    val selectableFaces: List<SelectableFace>,
    val isContinueButtonEnabled: Boolean,
    val isBackButtonShown: Boolean
) : UiState
