/*
 * Drives the photo-picking screen by sending each ChoosePhotosAction from the UI through
 * handleAction. Each action leads to a state change through updateState, a one-off navigation or
 * dialog effect through sendEffect, tracker analytics, or some mix of these. Picked URIs go into
 * state first. Each one is then checked for faces in its own coroutine on viewModelScope, and the
 * result later replaces that photo's status. Continuing sends only GoodPhoto URIs to training.
 * Both the plus button and dismissing a photo error go through routeByPrivacyPolicy, which picks
 * the next screen from the stored embeddings consent.
 */
package app.choosephotos

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import analytics.Analytics

import choosephotosui.CancelPhoto
import choosephotosui.ChoosePhotosAction
import choosephotosui.ChoosePhotosState
import choosephotosui.ContinueClicked
import choosephotosui.FaceErrorDismissed
import choosephotosui.FaceSelectedEvent
import choosephotosui.FacesDetectedEvent
import choosephotosui.PhotoErrorDismissed
import choosephotosui.PhotoSelectedEvent
import choosephotosui.PickedUrisEvent
import choosephotosui.PlusClicked

import consent.ConsentType

import app.nav.destinations.ChoosePhotosDestination

import events.AnalysisErrorType
import events.AnalysisEventType
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import events.ErrorTap
import events.PhotoSource
import events.PhotoSourceType
import events.ProfileSummary
import analyticsmodel.ScreenName

import gallery.GalleryRepository

import kotlinx.coroutines.launch

import legal.LegalRepository

import navargs.safeArgsFrom

import photoitems.FacesFound
import photoitems.GoodPhoto

import tracking.EventTracker

import app.base.contract.UiEvent

import viewmodel.BaseViewModel

import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams

@HiltViewModel
class ChoosePhotosViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val legalRepository: LegalRepository,
    private val galleryRepository: GalleryRepository,
    analytics: Analytics,
) : BaseViewModel<ChoosePhotosState>(ChoosePhotosState(4, 8, 10, emptyList(), false, false)) {

    /**
     * Every analytics call in this class goes through this one tracker, either through its helper
     * methods or straight through tracker.analytics.events.
     */
    private val tracker = EventTracker(analytics, 19)

    /**
     * Read from the saved navigation arguments and passed on unchanged in TrainProfile when the
     * user continues.
     */
    internal val inputParams = savedStateHandle.safeArgsFrom<ChoosePhotosInputParams>(ChoosePhotosDestination)

    init {
        // init runs once per ViewModel instance, so the screen-shown event fires once per
        // instance.
        tracker.screenTracker.onScreenShown()
    }

    /**
     * Consent is read again on every call, so a consent accepted after this screen opened takes
     * effect on the next tap.
     */
    fun routeByPrivacyPolicy() {
        if (legalRepository.getConsent(ConsentType.PRIVACY_POLICY_EMBEDDINGS).isAccepted) {
            sendEffect { ChoosePhotosSideEffect.GoBackToSelfies }
        } else {
            sendEffect { ChoosePhotosSideEffect.GoToPrivacyPolicyEmbeddings }
        }
    }

    /**
     * The cast throws ClassCastException if an event that is not a ChoosePhotosAction reaches this
     * method.
     */
    override fun onEvent(event: UiEvent) = handleAction(event as ChoosePhotosAction)

    fun handleAction(action: ChoosePhotosAction) {
        when (action) {
            PlusClicked -> { tracker.analytics.events.track(AnalysisEventType.SCREEN_PLUS_TAP, AnalyticsParams(
                screen = ChooseFaceScreenInfo(ScreenName.SELECT_GOOD_PHOTOS_SCREEN)))
                routeByPrivacyPolicy() }

            ContinueClicked -> {
                // Photos still being analysed or with face errors are left out. With five photos
                // of which three are GoodPhoto, the summary records 3 and TrainProfile gets those
                // three URIs.
                val uris = uiState.value.photos
                    .filter { it.status is GoodPhoto }
                    .map { it.uri }
                tracker.updateProfileSummary(ProfileSummary(null, null, uris.size, null))
                sendEffect { ChoosePhotosSideEffect.TrainProfile(inputParams, uris) }
            }

            is CancelPhoto -> {
                val photo = action.photo
                tracker.analytics.events.track(
                    AnalysisEventType.CANCEL_PHOTO_TAP,
                    AnalyticsParams(
                        screen = ChooseFaceScreenInfo(ScreenName.SELECT_GOOD_PHOTOS_SCREEN),
                        photoSource = PhotoSource(PhotoSourceType.GOOD_PHOTO_PROFILE)))
                // The tap is tracked before the photo leaves state.
                updateState { current -> current.withoutPhoto(photo) }
            }


            PhotoErrorDismissed ->
            {tracker.updateProfileSummary(null)
                routeByPrivacyPolicy()}

            is FacesDetectedEvent -> {
                // Only FacesFound statuses lead to an effect and an error event; any other status
                // is ignored here.
                when (val s = action.photo.status) {
                    is FacesFound -> {
                        val count = s.count
                        // FaceCount gets true only when more than one face was found. A count of 2
                        // gives true and MULTI_PEOPLE_DETECTED, while a count of 0 gives false and
                        // NO_PEOPLE_DETECTED.
                        sendEffect { ChoosePhotosSideEffect.FaceCount(count > 1) }
                        tracker.showError(
                            message = "$count faces found",
                            errorReason = if (count > 1) AnalysisErrorType.MULTI_PEOPLE_DETECTED
                            else AnalysisErrorType.NO_PEOPLE_DETECTED,
                            photoSource = PhotoSource(PhotoSourceType.GOOD_PHOTO_PROFILE)
                        )

                    }

                    else -> {}
                }
            }

            FaceErrorDismissed -> {
                // The face error is cleared first so the tracker holds none when the screen goes
                // back.
                tracker.updateFaceError(null)
                sendEffect { ChoosePhotosSideEffect.GoBack }
            }

            is FaceSelectedEvent -> {
                val id = action.result.key
                // The result key is compared with two fixed dialog keys; any other key does
                // nothing.
                if (id == "ChoosePhotosMultipleFaces") {
                    tracker.showFaceError(
                        reason = "multiple faces",
                        errorType = AnalysisErrorType.MULTI_PEOPLE_DETECTED,
                        errorTap = ErrorTap.GOT_IT,
                        photoSource = PhotoSource(PhotoSourceType.GOOD_PHOTO_PROFILE))
                } else if (id == "ChoosePhotosNoFace") {
                    tracker.showFaceError(
                        reason = "no face",
                        errorType = AnalysisErrorType.NO_PEOPLE_DETECTED,
                        errorTap = ErrorTap.GOT_IT,
                        photoSource = PhotoSource(PhotoSourceType.GOOD_PHOTO_PROFILE))
                }
            }

            is PickedUrisEvent -> {
                // Picks already on screen are dropped, but repeats inside action.uris itself are
                // kept. With existing [a, b] and picked [b, c], only c is added.
                val existingUris = uiState.value.photos.map { it.uri }
                val newUris = action.uris.filter { it !in existingUris }

                // New URIs are added before detection starts, so they appear at once and their
                // status is filled in later.
                updateState { current -> current.withAddedPhotos(newUris) }

                // Each new photo is analysed in its own coroutine
                newUris.forEachIndexed { index, uri ->
                    viewModelScope.launch {
                        // Detections can finish in any order; each update is matched by uri, so
                        // ordering does not matter. The coroutines end when viewModelScope is
                        // cancelled.
                        val status = galleryRepository.detectFaces(uri)
                        updateState { current -> current.withPhotoStatus(uri, status) }
                    }
                }
            }

            is PhotoSelectedEvent -> {
                // Only an accepted result navigates; a rejected one leaves the screen as it is.
                if (action.accepted) sendEffect { ChoosePhotosSideEffect.GoBackToSelfies }
            }

        }
    }
}
