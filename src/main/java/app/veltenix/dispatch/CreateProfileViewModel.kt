/*
 * Holds the profile-creation screen state, seeded with one PhotoItem per good photo URI from the
 * navigation arguments, with no local URI and zero progress. Its init block starts initCoroutine,
 * whose coroutines read this object's state, repositories, inputParams and analyticsTracker and
 * share profileJob. UI events are handled here: a retryable CreateProfileError result restarts the
 * whole flow, while a non-retryable one or a DismissAction emits DismissAction.
 */
package app.veltenix.dispatch

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import profileui.Action
import profileui.CreateProfileState
import profileui.DismissAction
import profileui.PhotoItem
import profileui.ResultAction
import repository.ReshootRepository
import analytics.Analytics
import prefs.NavigationPrefs
import navargs.CreateProfileArgs
import viewmodel.BaseViewModel
import app.base.contract.UiEvent
import tracking.AnalyticsTracker
import uploads.UploadImageRepository
import veltenix.app.core.models.analytics.ErrorReason
import events.ErrorTap

@HiltViewModel
class CreateProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val uploadImageRepository: UploadImageRepository,
    val veltenixRepository: ReshootRepository,
    val navigationPrefs: NavigationPrefs,
    analytics: Analytics,
) :
    BaseViewModel<CreateProfileState>(
        initialState = CreateProfileState(
            progress = 0f,
            photos = CreateProfileArgs.fromSavedState(savedStateHandle).goodPhotoUris.map {
                PhotoItem(it, null)
            },
        )
    ) {


    // Assigned by initCoroutine, joined by createProfile on success and cancelled on failure; a
    // retry replaces it with a new job.
    internal var profileJob: Job? = null

    val inputParams = CreateProfileArgs.fromSavedState(savedStateHandle)

    val analyticsTracker = AnalyticsTracker(analytics)

    internal suspend fun getLocalUri(photo: PhotoItem): Uri {
        val raw = photo.uri
        // Only http and https URIs go through the upload repository to get a local path; any other
        // scheme, such as content, is returned unchanged.
        val uri = if (raw.scheme == "http" || raw.scheme == "https") {
            uploadImageRepository.getImagePath(raw.toString())
        } else {
            raw
        }
        return uri
    }

    init {
        viewModelScope.launch { initCoroutine(this@CreateProfileViewModel) }
    }

    override fun onEvent(intent: UiEvent) {
        // Any event that is not an Action throws ClassCastException here.
        @Suppress("UNCHECKED_CAST") val intent = intent as Action
        handle(action = intent)
    }

    private fun handle(action: Action) {
        when (action) {
            is ResultAction -> {
                when (action.result.key) {
                    "CreateProfileError" -> {
                        if (action.result.retryable) {
                            val errorReason = action.result.payload as ErrorReason
                            analyticsTracker.logErrorTap(message = "error dialog tap", errorReason, ErrorTap.TRY_AGAIN)
                            // Retry starts a fresh initCoroutine, so a new profileJob and a new
                            // createProfile run begin from the current state.
                            viewModelScope.launch { initCoroutine(this@CreateProfileViewModel) }
                        } else {
                            emit(DismissAction)
                        }
                    }
                }
            }

            DismissAction -> emit(DismissAction)
        }
    }

}
