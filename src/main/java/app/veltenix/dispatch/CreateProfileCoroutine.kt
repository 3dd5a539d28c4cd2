/*
 * Runs profile creation from start to finish. It resolves every picked photo to a local URI in
 * parallel, stores those URIs on the photo slots, asks the repository to generate a profile from
 * them and the gender, optionally submits the uploaded face, then waits for profileJob. Everything
 * sits in runCatching, so any thrown error reaches onFailure, including getOrThrow failures and
 * cancellation. On success it logs the ready profile, marks the screen as passed and emits
 * ClickEvent. On failure it cancels profileJob and resets progress to zero; unless the failure is
 * a cancellation, it also logs the error and shows an error dialog.
 */
package app.veltenix.dispatch

import createprofile.ClickEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import mapper.AnalyticsLogger
import mapping.ReshootFaceDataMapper
import navargs.toProfileImages
import profileui.DismissAction
import veltenix.app.core.models.analytics.ErrorReason
import events.ProfileSummary
import veltenix.app.core.models.analytics.UserPhotoFace
import veltenix.app.core.network.exception.VeltenixNoInternetException

internal suspend fun CoroutineScope.createProfile(vm: CreateProfileViewModel) {
    runCatching {
        // Resolve all picked photos concurrently.
        val beforeRetouchPlaceholders = vm.state.value.photos
        // awaitAll returns results in the order of the deferred list, so resolvedUris[index] below
        // lines up with the photo at the same position.
        val resolvedUris = beforeRetouchPlaceholders.map { placeholder ->
            async { vm.getLocalUri(placeholder) }
        }.awaitAll()

        // Store the resolved URIs on the photo slots.
        vm.update { state ->
            state.copy(
                photos = state.photos.mapIndexed { index, photo ->
                    photo.copy(localUri = resolvedUris[index])
                }
            )
        }

        // filterNotNull narrows the nullable localUri values to the non-null list that
        // generateProfile receives.
        val profileImages = vm.state.value.photos.map { it.localUri }.filterNotNull()
        val params = vm.inputParams

        // GenerateProfile
        val profile = vm.veltenixRepository.generateProfile(profileImages, params.gender).getOrThrow()
        // veltenix face if needed
        val faceInfo = params.uploadedBadPhotoInfo

        if (faceInfo != null) {
            // first() throws if no face is selected, which ends in onFailure. A failed veltenix is
            // ignored and only skips the analytics event.
            vm.veltenixRepository.veltenixFace(profile.id, faceInfo.path, faceInfo.size, params.selectedFaces.first().rect)
                .getOrNull()?.let { veltenixTask ->
                        vm.analyticsTracker.logReshotGenerateStart(
                            ReshootFaceDataMapper.toVeltenixFaceData(veltenixTask, null),
                            AnalyticsLogger.toSummary(profile, 0),
                            UserPhotoFace(faceCount = params.selectedFaces.size),
                        )
                }
        }

        // Waits for the job launched alongside this coroutine to finish before the profile is
        // returned, so the success steps run only after it ends; a null job skips the wait.
        vm.profileJob?.join()
        profile
    }.onSuccess { profile ->
        vm.analyticsTracker.logProfileReady(
            ProfileSummary(
                0,
                profileId = profile.id,
                facesCount = profile.faces.size,
                profileImages = profile.images.toProfileImages(),
            )
        )
        vm.navigationPrefs.createProfileScreenPassed = true
        vm.emit(ClickEvent)
    }.onFailure {
        vm.profileJob?.cancel()
        vm.update { state ->
            state.copy(
                progress = 0f,
            )
        }

        // runCatching also catches CancellationException, so a cancelled run still cancels
        // profileJob and resets progress but logs nothing and shows no dialog.
        if (it !is CancellationException) {
            val reason = if (it is VeltenixNoInternetException)
                ErrorReason.NO_CONNECTION
            else
                ErrorReason.GENERAL_ERROR
            vm.analyticsTracker.logError(it.message.orEmpty(), reason)
            vm.emit(
                ShowErrorDialogEffect(
                    dialogEvent = "CreateProfileError",
                    errorReason = reason,
                )
            )
        }
    }
}
