/*
 * Builds the upload screen's starting state from saved-state parameters, starts the analysis flow
 * once at construction, and routes exit, activity-result and paywall-result actions into effects
 * or dialog events. generateVeltenix creates profiles, runs the veltenix on the last profile with
 * the first selected face, reports the start or the failure through tracker, and ends with either
 * an indexed effect or a DialogEvent. After a successful paywall, the dialog is rebuilt from the
 * DialogPayload that the paywall result carries.
 */
package dorbetia

import analytics.Analytics
import events.AnalysisErrorType
import veltenix.app.core.models.analytics.UserPhotoFace
import analyzestate.ActivityResultAction
import analyzestate.DorbeTiaAction
import photo.PhotoUploadState
import analyzestate.ExitAction
import analyzestate.PaywallResultAction
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import billing.BillingRepository
import common.ReshootStatusMapping
import concurrency.Coroutines
import text.DialogText
import app.base.contract.UiEvent
import imaging.loadBitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import logging.Logger
import mapping.ReshootFaceDataMapper
import mapping.toProfileSummary
import navigation.PhotoAnalysisMapper
import onboarding.IndexedEffect
import paywallconfig.PaywallConfig
import paywall.PaywallResult
import uploads.UploadImageRepository
import veltenix.app.App
import veltenix.app.R
import veltenix.app.feature.veltenix.screens.dorbetia.DorbeTiaInputParams
import repository.ReshootRepository
import app.face.FaceBox
import profile.UploadedBadPhotoInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Runs the photo analysis on creation and turns veltenix results and paywall outcomes into
 * navigation or dialog events.
 */
@HiltViewModel
class DorbeTiaViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val app: App,
    val analyzeRepository: UploadImageRepository,
    val veltenixRepository: ReshootRepository,
    val uploadImageRepository: UploadImageRepository,
    val billingRepository: BillingRepository,
    val paywallConfig: PaywallConfig,
    analytics: Analytics,
) : BaseViewModel<PhotoUploadState>(
    initialState = PhotoUploadState(
        photoUri = params(savedStateHandle).photoUri,
        loadingDialogText = DialogText(R.string.full_screen_loading_dialog_message),
        showAppLogo = true
    )
) {
    companion object {
        /**
         * Lives in the companion so it can run inside the superclass constructor argument before
         * any instance field exists; it is called twice, once for the photo URI and once for
         * inputParams.
         */
        private fun params(savedStateHandle: SavedStateHandle): DorbeTiaInputParams =
            PhotoAnalysisMapper.paramsFrom(savedStateHandle)
    }

    val inputParams = params(savedStateHandle)
    /**
     * Shared by the start and failure reports in generateVeltenix.
     */
    val tracker = ReshootStatusMapping(analytics, 12)

    init {
        // Runs from the constructor, so the flow starts as soon as the view model exists and is
        // cancelled together with viewModelScope.
        Coroutines.launch(viewModelScope, block = dorbeTiaFlow())
    }

    /**
     * Only DorbeTiaAction events are accepted; any other event makes the cast throw.
     */
    override fun onAction(action: UiEvent) = handleAction(action as DorbeTiaAction)

    /**
     * Only the first selected face is sent; an empty selectedFaces list makes first() throw inside
     * runCatching, which leads to the failure dialog.
     */
    suspend fun generateVeltenix(
        uploadedBadPhotoInfo: UploadedBadPhotoInfo,
        selectedFaces: ArrayList<FaceBox>
    ) {
        runCatching {
            // getOrThrow turns a failed Result into an exception, and last() throws on an empty
            // profile list; both end in onFailure.
            val createdProfile = veltenixRepository.createProfiles().getOrThrow().last()
            val veltenixResult = veltenixRepository.veltenix(
                createdProfile.id,
                uploadedBadPhotoInfo.path,
                uploadedBadPhotoInfo.size,
                selectedFaces.first().rect,
            ).getOrThrow()
            tracker.run {
                reshotGenerationStart(
                    profile = createdProfile.toProfileSummary(0),
                    reshot = ReshootFaceDataMapper.toVeltenixFaceData(veltenixResult, null),
                    userPhotoFace = UserPhotoFace(1, 1)
                )
            }
            // A failed image load does not fail the generation
            runCatching {
                // The loaded bitmap is discarded.
                loadBitmap(app, Uri.parse(uploadedBadPhotoInfo.path))
            }
        }.onSuccess {
            // Reached only when profile creation, the veltenix and tracking all succeed.
            sendEvent(IndexedEffect(11))
        }.onFailure { e ->
            // Plain cancellations are not reported, timeouts are
            if (e !is CancellationException || e is TimeoutCancellationException) {
                tracker.run {
                    // A null message is reported as an empty code.
                    veltenixFailure(
                        code = e.message ?: "",
                        analysisErrorType = AnalysisErrorType.RESHOT_GENERATION_FAIL,
                        limit = null
                    )
                }
            }
            // Every caught failure leads to this dialog with the same photo info and faces; the
            // trailing 1 differs from the 0 used after a paywall success.
            sendEvent(
                DialogEvent(
                    uploadedBadPhotoInfo,
                    selectedFaces,
                    1
                )
            )
        }
    }

    private fun handleAction(action: DorbeTiaAction) {
        when (action) {
            // Exit and a cancelled paywall both send IndexedEffect(9).
            ExitAction -> sendEvent(IndexedEffect(9))
            is ActivityResultAction -> Coroutines.launch(viewModelScope, block = dorbeTiaResult(action.result))
            is PaywallResultAction -> {
                val paywallResult = action.result
                Logger.d("Paywall result = $paywallResult")
                when {
                    // Either check alone is enough to take this branch; the payload must be a
                    // DialogPayload, or the cast throws ClassCastException.
                    paywallResult is PaywallResult.Purchased || paywallResult.isSuccessful() -> {
                        val dialogPayload = paywallResult.dialogPayload() as DialogPayload
                        sendEvent(
                            DialogEvent(
                                dialogPayload.uploadedBadPhotoInfo,
                                dialogPayload.selectedFaces,
                                0
                            )
                        )
                    }

                    // A result that is neither successful nor cancelled matches no branch and
                    // sends nothing.
                    paywallResult is PaywallResult.Cancelled ->
                        sendEvent(IndexedEffect(9))
                }
            }
        }
    }
}
