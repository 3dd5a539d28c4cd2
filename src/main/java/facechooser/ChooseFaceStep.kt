package facechooser

import analyzestate.OpenChooseFaces
import analyzestate.OpenPaywall
import dorbetia.DialogPayload
import dorbetia.DorbeTiaViewModel
import paywalltype.PaywallType
import app.face.FaceBox
import profile.UploadedBadPhotoInfo
import veltenix.app.feature.veltenix.screens.choosefaces.ChooseFacesInputParams

/**
 * The next step for the [faces] of the photo [info]: kind 1 opens the face choice ([third] is the analysis
 * view model: the back button is hidden during onboarding), kind 2 opens the paywall [third] with the photo and
 * faces to come back with.
 */
class ChooseFaceStep(
    private val info: UploadedBadPhotoInfo,
    private val faces: ArrayList<FaceBox>,
    private val third: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> OpenChooseFaces(ChooseFacesInputParams(info, faces, (third as DorbeTiaViewModel).inputParams.isOnboardingFlow))
        else -> OpenPaywall(third as PaywallType, DialogPayload(info, faces))
    }
}
