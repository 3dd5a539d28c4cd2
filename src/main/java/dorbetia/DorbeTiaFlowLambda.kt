/*
 * Runs the photo analysis flow in order: it records the start, uploads the input photo, fetches
 * faces for the uploaded path, tries to preload face images, then branches on the face count. Each
 * step suspends in sequence, and getOrThrow turns an upload or fetch failure into an exception.
 * That exception lands in the single catch block. Cancellation ends the flow silently, and any
 * other throwable is normalized to a VeltenixException and sent to one error effect.
 */
package dorbetia

import app.veltenix.dispatch.ShareFileAction
import uploads.UploadRequest
import analytics.Analytics
import facechooser.ChooseFaceStep
import app.core.navigation.StateUpdateFunction
import onboarding.IndexedEffect
import analytics.AnalysisErrorFix
import events.AnalysisErrorType
import events.AnalysisEventType
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analytics.FixType
import analyticsmodel.ScreenName
import veltenix.app.core.models.analytics.UserPhotoFace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import paywall.PaywallTrigger
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import veltenix.app.core.network.exception.VeltenixException
import veltenix.app.core.network.exception.VeltenixGeneralException
import veltenix.app.core.network.exception.toReshootException

class DorbeTiaFlowLambda(private val viewModel: DorbeTiaViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Precondition: the tracker's analytics must be an Analytics instance; otherwise the
            // cast throws, and the catch below reports it as a general exception.
            val eventTracker = (viewModel.tracker.analytics as Analytics).eventTracker

            viewModel.tracker.trackAnalysisStart()

            eventTracker.track(
                AnalysisEventType.USER_PHOTO_ANALYZING_START,
                AnalyticsParams(
                    fix = AnalysisErrorFix(FixType.BAD_PHOTO_FIX),
                    screen = ChooseFaceScreenInfo(
                        ScreenName.ANALYZING_PHOTO_SCREEN
                    )
                )
            )

            // 1. Upload photo
            val uploadImageResponse = viewModel.uploadImageRepository.uploadImage(viewModel.inputParams.photoUri, UploadRequest()).getOrThrow()

            // The mapped info supplies the path used for face fetching and is passed on unchanged
            // to generation and every navigation target.
            val uploadedBadPhotoInfo = UploadImageResponseMapper.PhotoAnalysisDataMapper(uploadImageResponse)

            // 2. Analyze faces
            val analyzeFacesResult = viewModel.analyzeRepository.fetchFaces(uploadedBadPhotoInfo.path).getOrThrow()

            // The faces are copied into an ArrayList because the preload helper and the later
            // calls take this list type.
            val faces = ArrayList(analyzeFacesResult.faces)

            // Preload all face images, waiting at most 5 seconds
            runCatching {
                // The preload is best effort. After 5000 ms, withTimeoutOrNull cancels any loads
                // still running and yields null, and runCatching swallows load errors. Either way
                // the flow continues, and the loaded bitmaps are discarded here.
                withTimeoutOrNull(5000) {
                    AwaitAllPhotoLoadsLambda(faces, viewModel)(this)
                }
            }

            // 3. Handle based on face count
            when (faces.size) {
                // With zero faces the flow reports the error and navigates; nothing is generated.
                0 -> {
                    viewModel.tracker.reportAnalysisError("no face found", AnalysisErrorType.NO_PEOPLE_DETECTED, AnalysisErrorFix(FixType.BAD_PHOTO_FIX))
                    viewModel.navigate(IndexedEffect(10))
                }

                1 -> {
                    val userFace = UserPhotoFace(
                        faceCount = 1,
                    )
                    viewModel.tracker.recordFaces(userFace)

                    viewModel.updateState(StateUpdateFunction(14))
                    // Show paywall or auto-generate
                    if (!viewModel.inputParams.isOnboardingFlow) {
                        // Outside onboarding, a single face goes straight to generation with no
                        // subscription or paywall check.
                        GenerateVeltenixLambda(viewModel, uploadedBadPhotoInfo, faces)()
                    } else {
                        delay(200)
                        if (viewModel.billingRepository.isSubscribed()) {
                            viewModel.navigate(DialogEvent(uploadedBadPhotoInfo, faces, 0))
                        } else {
                            // If no paywall type comes back for this trigger, the unsubscribed
                            // user gets the same dialog as a subscribed one.
                            val paywallAccessType = viewModel.paywallConfig.fetchPaywallType(PaywallTrigger.ANALYZE_PHOTO)

                            if (paywallAccessType != null) {
                                viewModel.navigate(ChooseFaceStep(uploadedBadPhotoInfo, faces, paywallAccessType, 2))
                            } else {
                                viewModel.navigate(DialogEvent(uploadedBadPhotoInfo, faces, 0))
                            }
                        }
                    }
                }

                else -> {
                    // With several faces, only the count is recorded, and the user picks a face on
                    // the next step.
                    val userFace = UserPhotoFace(
                        faceCount = faces.size,
                    )
                    viewModel.tracker.recordFaces(userFace)
                    viewModel.navigate(ChooseFaceStep(uploadedBadPhotoInfo, faces, viewModel, 1))
                }
            }

        } catch (e: Throwable) {
            // Returning here means a cancelled scope never navigates to the error effect.
            if (e is CancellationException) {
                return
            }

            // Convert to VeltenixException
            val error = when (e) {
                is VeltenixException -> e
                is StatusException -> e.toReshootException(e, e.status)
                is StatusRuntimeException -> e.toReshootException(e, e.status)
                else -> VeltenixGeneralException(e.message, e)
            }

            // Every other error reaches one screen as a VeltenixException. gRPC errors keep their
            // status.
            viewModel.navigate(ShareFileAction(error, 14))
        }
    }
}
