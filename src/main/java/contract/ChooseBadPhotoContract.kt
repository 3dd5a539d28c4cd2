package contract

import android.net.Uri
import app.base.contract.UiEvent

/** The choose-bad-photo screen: whether it offers its secondary button (leaving the flow; not while onboarding). */
data class ChooseBadPhotoState(val isSecondaryButtonShown: Boolean)

/** What the user does on the choose-bad-photo screen, and the answers of what it opened. */
sealed interface ChooseBadPhotoAction : UiEvent

data class PermissionResult(val granted: Boolean) : ChooseBadPhotoAction

object SecondaryButtonClicked : ChooseBadPhotoAction

data class ConsentResult(val accepted: Boolean) : ChooseBadPhotoAction

data class PhotoSelected(val uri: Uri) : ChooseBadPhotoAction

object PrimaryButtonClicked : ChooseBadPhotoAction

/** What the choose-bad-photo screen asks its navigator to do. */
sealed interface ReshootStateChange

object OpenPhotoPicker : ReshootStateChange

object OpenBiometricConsent : ReshootStateChange

object NavigateBack : ReshootStateChange

/** Analyze the photo at [photoUri]. */
data class OpenAnalyzePhoto(val isOnboardingFlow: Boolean, val photoUri: Uri) : ReshootStateChange
