/*
 * Sends the photo-analysis screen's analytics events through the given Analytics, each tagged with
 * the same analyzing-photo screen info. Each method picks an event type and fills only the
 * AnalyticsParams fields that event needs. Errors carry their type, message and fix, error taps
 * add the user's tap, face results carry the face, and reshoot generation carries the profile, the
 * reshoot data and the face.
 */
package common

import analytics.AnalysisErrorFix
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ReshotData
import analyticsmodel.ScreenName
import events.AnalysisErrorType
import events.AnalysisEventType
import events.ErrorTap
import events.ProfileSummary
import veltenix.app.core.models.analytics.UserPhotoFace

/** The analysis screen's analytics; [kind] is its index among the screen trackers (12). */
class ReshootStatusMapping(analytics: analytics.Analytics, val kind: Int) {
    /**
     * The same Analytics object as sink, exposed as Any.
     */
    val analytics: Any = analytics

    private val sink = analytics

    /**
     * Built once for each instance and shared by every event, so all events name the same screen.
     */
    private val screen = ChooseFaceScreenInfo(ScreenName.ANALYZING_PHOTO_SCREEN)

    fun trackAnalysisStart() = sink.track(AnalysisEventType.SCREEN_VIEW, AnalyticsParams(screen))

    /** The analysis found nothing to reshoot, for [type]. */
    fun reportAnalysisError(message: String, type: AnalysisErrorType, fix: AnalysisErrorFix) =
        sink.track(AnalysisEventType.PHOTO_ANALYSIS_ERROR, AnalyticsParams(screen, error = type, message = message, fix = fix))

    fun recordFaces(face: UserPhotoFace) = sink.track(AnalysisEventType.FACES_DETECTED, AnalyticsParams(screen, face = face))

    /** The user answered the dialog about the error [type] with [tap]. */
    fun reportError(message: String, type: AnalysisErrorType, tap: ErrorTap, fix: AnalysisErrorFix?) =
        sink.track(AnalysisEventType.ERROR_TAP, AnalyticsParams(screen, error = type, errorTap = tap, message = message, fix = fix))

    fun reshotGenerationStart(profile: ProfileSummary, reshot: ReshotData, userPhotoFace: UserPhotoFace) =
        sink.track(AnalysisEventType.RESHOT_GENERATE_START, AnalyticsParams(screen, profile = profile, reshot = reshot, face = userPhotoFace))

    /**
     * limit can only be null, because its type is Nothing?, and it is not sent; the failure code
     * goes out as the message.
     */
    fun veltenixFailure(code: String, analysisErrorType: AnalysisErrorType, limit: Nothing?) =
        sink.track(AnalysisEventType.RESHOT_GENERATE_ERROR, AnalyticsParams(screen, error = analysisErrorType, message = code))
}
