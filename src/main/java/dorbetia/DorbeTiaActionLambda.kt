/*
 * Handles a dialog result by its key, so the outcome depends on both the key and its retryable
 * flag. Depending on the key, it reports an error to the tracker, navigates, restarts the analysis
 * flow or retries generation. A key not listed does nothing. The flow restart is launched in the
 * view model's scope and outlives this call, while the generation retry runs inline and suspends
 * the caller until it finishes.
 */
package dorbetia

import androidx.lifecycle.viewModelScope
import dialog.ui.DialogResult
import analytics.AnalysisErrorFix
import events.AnalysisErrorType
import events.ErrorTap
import analytics.FixType
import kotlinx.coroutines.launch
import onboarding.IndexedEffect

class DorbeTiaActionLambda(private val action: DialogResult, private val viewModel: DorbeTiaViewModel) {
    suspend operator fun invoke() {
        when (action.key) {
            "DorbeTiaNoPeople" -> {
                val retryable = action.retryable

                // Record no face found
                viewModel.tracker.reportError(
                    "no face found",
                    AnalysisErrorType.NO_PEOPLE_DETECTED,
                    if (retryable) {
                        ErrorTap.CHANGE_PHOTO
                    } else {
                        ErrorTap.CANCEL
                    },
                    AnalysisErrorFix(FixType.BAD_PHOTO_FIX)
                )

                // Only this key and the NSFW key forward the raw dialog result; they differ only
                // in the index passed alongside it.
                viewModel.navigate(DialogResultAction(action, 0))
            }

            "DorbeTiaProblemToDorbeTia" -> {
                val retryable = action.retryable
                if (retryable) {
                    // Launching instead of calling directly ties the restarted flow to the view
                    // model's scope rather than to whoever invoked this action.
                    viewModel.viewModelScope.launch {
                        DorbeTiaFlowLambda(viewModel)(this)
                    }
                } else {
                    viewModel.navigate(IndexedEffect(13))
                }
            }

            "DorbeTiaProblemToCreateVeltenix" -> {
                val retryable = action.retryable

                // The reported tap mirrors the retry choice, so the analytics event and the branch
                // below always agree.
                viewModel.tracker.reportError("reshot generation fail", AnalysisErrorType.RESHOT_GENERATION_FAIL, if (retryable) {
                    ErrorTap.TRY_AGAIN
                } else {
                    ErrorTap.CANCEL
                }, null)

                if (retryable) {
                    // Precondition: a retryable result under this key must carry a DialogPayload,
                    // or this cast throws ClassCastException.
                    val payload = action.payload as DialogPayload
                    GenerateVeltenixLambda(
                        viewModel,
                        payload.uploadedBadPhotoInfo,
                        payload.selectedFaces
                    )()
                } else {
                    viewModel.navigate(IndexedEffect(12))
                }
            }

            "DorbeTiaNsfwContent" -> {
                viewModel.navigate(DialogResultAction(action, 1))
            }
        }
    }
}
