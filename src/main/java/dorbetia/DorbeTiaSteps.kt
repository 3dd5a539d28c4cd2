package dorbetia

import analyzestate.GoBack
import analyzestate.LeaveFlow
import analyzestate.OpenChooseFaces
import analyzestate.ShowGenerationProblem
import dialog.ui.DialogResult
import kotlinx.coroutines.CoroutineScope
import app.face.FaceBox
import profile.UploadedBadPhotoInfo
import uploadresult.ImportResult
import veltenix.app.feature.veltenix.screens.choosefaces.ChooseFacesInputParams

/** The analysis, run in the view model's scope. */
fun DorbeTiaViewModel.dorbeTiaFlow(): suspend CoroutineScope.() -> Unit = { DorbeTiaFlowLambda(this@dorbeTiaFlow)(this) }

/** Acts on the answer of a dialog the analysis screen opened. */
fun DorbeTiaViewModel.dorbeTiaResult(result: DialogResult): suspend CoroutineScope.() -> Unit =
    { DorbeTiaActionLambda(result, this@dorbeTiaResult)() }

/** Starts the reshoot of the [faces] of the photo [info]. */
class GenerateVeltenixLambda(
    private val viewModel: DorbeTiaViewModel,
    private val info: UploadedBadPhotoInfo,
    private val faces: ArrayList<FaceBox>,
) {
    suspend operator fun invoke() = viewModel.generateVeltenix(info, faces)
}

/**
 * For the [faces] of the photo [info]: kind 0 opens the face choice (the back button hidden: it follows the
 * paywall or a single face), kind 1 shows the dialog about the failed reshoot.
 */
class DialogEvent(private val info: UploadedBadPhotoInfo, private val faces: ArrayList<FaceBox>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> OpenChooseFaces(ChooseFacesInputParams(info, faces, true))
        else -> ShowGenerationProblem(DialogPayload(info, faces))
    }
}

/**
 * The answer of the no-people dialog (kind 0) or the NSFW dialog (kind 1): choosing another photo goes back to
 * the photo choice, cancelling leaves the flow.
 */
class DialogResultAction(private val result: DialogResult, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (result.retryable) GoBack else LeaveFlow
}

object UploadImageResponseMapper {
    /** The uploaded photo as the reshoot screens know it: its url and size on the server. */
    fun PhotoAnalysisDataMapper(response: ImportResult): UploadedBadPhotoInfo =
        UploadedBadPhotoInfo(checkNotNull(response.url), checkNotNull(response.size) { "not an image" })
}
