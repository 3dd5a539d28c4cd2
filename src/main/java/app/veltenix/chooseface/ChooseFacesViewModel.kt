/*
 * Drives a screen where the user picks one detected face in a photo and starts a generation from
 * it. The first state is built from the saved-state input params. UI events come in through
 * dispatch, and onAction turns them into effects, events and analytics calls. Continue launches
 * generateVeltenix, which loads the created profiles. If there are none, it routes to profile
 * creation, through a paywall or ChooseFacesEffect. Otherwise it submits the photo and the
 * selected face against the last profile, tracks the start and sends a success or failure effect.
 */
package app.veltenix.chooseface

import analytics.Analytics
import analyticsmapping.toProfileSummary
import events.AnalysisErrorType
import onboarding.IndexedEffect
import veltenix.app.core.models.analytics.UserPhotoFace
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import billing.BillingRepository
import app.veltenix.dispatch.DispatchLambda
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import mapping.ReshootFaceDataMapper
import model.CreatedProfile
import paywall.GenderPaywallTrigger
import paywallconfig.PaywallConfig
import paywall.PaywallResult.Purchased
import repository.ReshootRepository
import veltenix.app.feature.veltenix.screens.choosefaces.ChooseFacesInputParams
import savedstate.fromSavedState
import app.screen.ChooseFacesState
import screen.Continue
import app.screen.DialogResultReturned
import screen.Dismiss
import app.screen.Event
import app.screen.FaceSelected
import app.screen.OpenPaywall
import app.screen.PaywallResultReceived
import dialog.ui.DialogResult
import paywall.PaywallResult
import app.screen.SelectableFace
import tracking.EventTracker
import app.base.contract.UiEvent
import java.util.concurrent.CancellationException
import android.net.Uri
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The class keeps no mutable fields of its own, so all screen state lives in the base view model's
 * state holder, seeded by initialState from the same saved-state params that inputParams reads
 * again.
 */
@HiltViewModel
class ChooseFacesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val billingRepository: BillingRepository,
    val veltenixRepository: ReshootRepository,
    val paywallConfig: PaywallConfig,
    analytics: Analytics
) : BaseViewModel<ChooseFacesState>(initialState(savedStateHandle.fromSavedState())) {

    val inputParams: ChooseFacesInputParams = savedStateHandle.fromSavedState()
    val analyticsHelper = EventTracker(analytics, 4)

    init {
        // The helper is started at construction, before any action in onAction can track through
        // it.
        analyticsHelper.start()
    }

    override fun dispatch(uiEvent: UiEvent) {
        // The cast assumes every UiEvent sent here is a screen Event; any other type throws
        // ClassCastException.
        onAction(uiEvent as Event)
    }

    fun onAction(action: Event) {
        when (action) {
            Dismiss -> {
                // Dismiss clears the tracked error with null before sending the leave effect.
                analyticsHelper.setError(null)
                sendEffect(IndexedEffect(19))
            }
            Continue -> {
                // Generation suspends on repository calls, so it runs in viewModelScope and is
                // cancelled when the view model is cleared; that cancellation is why
                // generateVeltenix filters CancellationException.
                viewModelScope.launch {
                    // Generate the veltenix and navigate to the loading screen
                    generateVeltenix()
                }
            }
            is FaceSelected -> {
                val face = action.face
                analyticsHelper.trackPickFaceTap()
                sendEvent(DispatchLambda(face, 21))
            }
            is DialogResultReturned -> {
                val dialogResult = action.dialogResult
                viewModelScope.launch {
                    analyticsHelper.trackDialogResult(dialogResult)
                }
            }
            is PaywallResultReceived -> {
                val paywallResult = action.paywallResult
                // Either a Purchased result or any result with isPurchased set counts as a
                // purchase.
                if (paywallResult is Purchased || paywallResult.isPurchased()) {
                    sendEffect(ChooseFacesEffect(this, 1))
                }
            }
        }
    }

    /** Back leaves the screen, as Dismiss does. */
    fun onBackPressed() = onAction(Dismiss)

    /** The paywall's answer. */
    fun onPrimaryResult(paywallResult: PaywallResult) = onAction(PaywallResultReceived(paywallResult))

    /** The answer of a dialog the screen opened. */
    fun onSecondaryResult(dialogResult: DialogResult) = onAction(DialogResultReturned(dialogResult))

    private suspend fun generateVeltenix() {
        val exception: Throwable? =
            kotlin.runCatching {
                // The state is read once at the start, so selection changes made during the
                // suspending calls below are not seen.
                val  state = stateHolder.state.value as ChooseFacesState
                val faces = state.selectableFaces
                // getOrThrow turns a failed Result into an exception that runCatching captures, so
                // a failed fetch ends in the failure branch. Because runCatching is inline, the
                // return with openProfileCreation below leaves generateVeltenix entirely, and
                // neither closing effect is sent on that path.
                val profiles: List<CreatedProfile> = veltenixRepository.fetchCreatedProfiles().getOrThrow()
                // With no profile yet, the user makes one first, for the photo and the faces chosen.
                if (profiles.isEmpty()) return openProfileCreation()
                // Default to the most recently created profile.
                val targetProfile = profiles.last()
                val uploadedBadPhotoInfo = inputParams.badPhoto
                // first throws NoSuchElementException when no face is selected, as in the initial
                // state; runCatching captures it and it is reported as a generation failure.
                val targetFace = faces.first { it.isSelected }.face
                val veltenixResult = veltenixRepository.submitVeltenix(
                    profileId = targetProfile.id,
                    cosUploadId = uploadedBadPhotoInfo.path,
                    imageSize = uploadedBadPhotoInfo.size,
                    faceBounds = targetFace.rect
                ).getOrThrow()

                // Analytics
                val userPhotoPackSummary = targetProfile.toProfileSummary(0)
                val faceData = ReshootFaceDataMapper.toVeltenixFaceData(veltenixResult, null)
                val faceCount = faces.size
                // With three detected faces and one selected, UserPhotoFace receives (3, 1).
                val selectedFaceCount = faces.count { it.isSelected }
                analyticsHelper.trackVeltenixGenerationStart(userPhotoPackSummary, faceData, UserPhotoFace(faceCount, selectedFaceCount))
            }.exceptionOrNull()

        if (exception == null) {
            // This is sent only when the fetch, the submit and the analytics call all completed
            // without throwing; an exception raised while tracking also lands in the failure
            // branch.
            sendEffect(IndexedEffect(20))
        } else {
            // TimeoutCancellationException is a subtype of CancellationException, so a timeout is
            // still reported as a failure while other cancellation (such as the scope being
            // cleared) is not. Both still navigate with IndexedEffect(21).
            if (exception !is CancellationException || exception is TimeoutCancellationException) {
                // The message falls back to an empty string when the exception has none.
                analyticsHelper.trackVeltenixFail(exception.message ?: "", AnalysisErrorType.RESHOT_GENERATION_FAIL, null)
            }
            sendEffect(IndexedEffect(21))
        }

    }

    /** Through the paywall the config names for a first profile, unless the user is subscribed or it names none. */
    private suspend fun openProfileCreation() {
        // A subscriber skips paywall resolution entirely.
        val paywallType = if (billingRepository.isSubscribed()) null else paywallConfig.resolve(GenderPaywallTrigger)
        // ChooseFacesEffect(this, 1) is also what a purchase sends in onAction, so buying through
        // this paywall continues the same way as having no paywall to show.
        if (paywallType != null) sendEffect { OpenPaywall(paywallType) } else sendEffect(ChooseFacesEffect(this, 1))
    }
}

/**
 * Every face starts unselected and Continue starts disabled.
 */
private fun initialState(inputParams: ChooseFacesInputParams): ChooseFacesState {
    return ChooseFacesState(
        badPhotoUri = Uri.parse(inputParams.badPhoto.path),
        badPhotoAspectRatio = inputParams.badPhoto.size.run {
            // A zero height gives 0f instead of dividing by zero; otherwise, for example, 1200 by
            // 1600 gives 0.75.
            if (height == 0) {
                0f
            } else {
                width / height.toFloat()
            }
        },
        selectableFaces = inputParams.faces.map { face -> SelectableFace(face = face, isSelected = false) },
        isContinueButtonEnabled = false,
        isBackButtonShown = !inputParams.hideBackButton
    )
}
