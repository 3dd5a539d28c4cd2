/*
 * Sends the create-profile screen's events to Analytics. Every method makes one track call, tagged
 * with PROFILE_CREATING_SCREEN and the data it is given.
 */
package tracking

import analytics.Analytics
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ReshotData
import analyticsmodel.ScreenName
import events.AnalysisEventType
import events.ErrorTap
import events.ProfileSummary
import veltenix.app.core.models.analytics.ErrorReason
import veltenix.app.core.models.analytics.UserPhotoFace

/** The create-profile screen's analytics. */
class AnalyticsTracker(private val analytics: Analytics) {
    private val screen = ChooseFaceScreenInfo(ScreenName.PROFILE_CREATING_SCREEN)

    /**
     * Logs the start of a reshoot generation with the profile, the reshoot data and the photo's
     * face counts.
     */
    fun logReshotGenerateStart(reshot: ReshotData, profile: ProfileSummary, face: UserPhotoFace) = analytics.track(
        AnalysisEventType.RESHOT_GENERATE_START,
        AnalyticsParams(screen, profile = profile, reshot = reshot, face = face),
    )

    fun logProfileReady(profile: ProfileSummary) =
        analytics.track(AnalysisEventType.PROFILE_READY, AnalyticsParams(screen, profile = profile))

    fun logError(message: String, reason: ErrorReason) =
        analytics.track(AnalysisEventType.PROFILE_CREATING_ERROR, AnalyticsParams(screen, error = reason, message = message))

    /**
     * Uses ERROR_TAP with the same reason and message as logError, and adds which dialog button
     * the user chose.
     */
    fun logErrorTap(message: String, reason: ErrorReason, tap: ErrorTap) =
        analytics.track(AnalysisEventType.ERROR_TAP, AnalyticsParams(screen, error = reason, errorTap = tap, message = message))
}
