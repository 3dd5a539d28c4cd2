package genderscreen

import android.net.Uri
import app.base.contract.UiEvent
import profile.Gender
import paywall.PaywallResult
import paywalltype.PaywallType
import profile.UploadedBadPhotoInfo
import app.face.FaceBox

/** The gender screen: the gender chosen ([gotResult] once one is), for a profile from [goodPhotoUris]. */
data class GenderState(val gender: Gender?, val goodPhotoUris: List<Uri>, val gotResult: Boolean)

/** What the user does on the gender screen, and the paywall's answer. */
sealed interface GenderAction : UiEvent

data class SelectGender(val gender: Gender) : GenderAction

object Continue : GenderAction

data class PaywallResultReceived(val result: PaywallResult) : GenderAction

object Dismiss : GenderAction

/** What the gender screen does for its view model. */
sealed interface GenderEffect

/** Leave the screen. */
object Close : GenderEffect

/** Go on to make the profile. */
data class NavigateToCreateProfile(
    val uploadedBadPhotoInfo: UploadedBadPhotoInfo?,
    val goodPhotoUris: ArrayList<Uri>,
    val selectedGender: Gender,
    val selectedFaces: ArrayList<FaceBox>,
) : GenderEffect

data class ShowPaywall(val paywallType: PaywallType) : GenderEffect
