/*
 * Turns reshoot-screen taps into analytics events. Each public method picks one AnalysisEventType
 * and forwards to a private helper. The helper builds AnalyticsParams from the fixed
 * reshoot-screen info, the profile summary, the reshoot data and, where one is given, the face.
 */
package app.veltenix

import analytics.Analytics
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ReshotData
import analyticsmodel.ScreenName
import events.AnalysisEventType
import events.ProfileSummary
import veltenix.app.core.models.analytics.UserPhotoFace

/** The reshoot screen's analytics: each tap logs one event with the profile and the reshoot. */
class ReshootTracker(private val analytics: Analytics) {
    /**
     * Built once per tracker, so every event it sends reports ScreenName.RESHOOT_SCREEN.
     */
    private val screen = ChooseFaceScreenInfo(ScreenName.RESHOOT_SCREEN)

    /**
     * face defaults to null, so callers that omit it send the event without a face.
     */
    private fun log(type: AnalysisEventType, profile: ProfileSummary, reshot: ReshotData, face: UserPhotoFace? = null) =
        analytics.track(type, AnalyticsParams(screen, profile = profile, reshot = reshot, face = face))

    /**
     * Logs DELETE_ALL_CANCEL_TAP. The face is required here.
     */
    fun onDeleteAllCancel(profileSummary: ProfileSummary, reshot: ReshotData, userPhotoFace: UserPhotoFace) =
        log(AnalysisEventType.DELETE_ALL_CANCEL_TAP, profileSummary, reshot, userPhotoFace)

    /**
     * The only event in this class logged without a face.
     */
    fun onDotsTap(profileSummary: ProfileSummary, reshot: ReshotData) = log(AnalysisEventType.DOTS_TAP, profileSummary, reshot)

    fun onGenerationStart(profileSummary: ProfileSummary, reshot: ReshotData, userPhotoFace: UserPhotoFace) =
        log(AnalysisEventType.RESHOT_GENERATE_START, profileSummary, reshot, userPhotoFace)

    fun onOriginalPhotoTap(profileSummary: ProfileSummary, reshot: ReshotData, userPhotoFace: UserPhotoFace) =
        log(AnalysisEventType.ORIGINAL_PHOTO_TAP, profileSummary, reshot, userPhotoFace)

    fun onPhotoShareTap(profileSummary: ProfileSummary, reshot: ReshotData, userPhotoFace: UserPhotoFace) =
        log(AnalysisEventType.PHOTO_SHARE_TAP, profileSummary, reshot, userPhotoFace)
}
