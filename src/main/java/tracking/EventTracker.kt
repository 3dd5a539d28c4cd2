package tracking

import analytics.Analytics
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ScreenName
import analyticsmodel.ReshotData
import android.net.Network
import dialog.ui.DialogResult
import events.AnalysisErrorType
import events.AnalysisEventType
import events.ErrorTap
import events.PhotoSource
import events.ProfileSummary
import veltenix.app.core.models.analytics.UserPhotoFace

/**
 * The choose-photos screen's analytics (screen 19: the select-good-photos screen), with the
 * profile summary and the face error the screen is at; screen 4 is the choose-faces screen.
 *
 * R8 gave Coil's internal network observer this name too: the no-argument form is a stand-in for
 * it that keeps the networks reported online ([reportNetwork]).
 */
class EventTracker(analytics: Analytics?, private val screenIndex: Int) {
    constructor() : this(null, 0)

    private val sink = analytics

    val analytics: Analytics get() = checkNotNull(sink)

    val screenTracker: EventTracker get() = this

    private val screen = ChooseFaceScreenInfo(if (screenIndex == 4) ScreenName.CHOOSE_FACES_SCREEN else ScreenName.SELECT_GOOD_PHOTOS_SCREEN)

    var profileSummary: ProfileSummary? = null
        private set

    var faceError: AnalysisErrorType? = null
        private set

    fun onScreenShown() = analytics.track(AnalysisEventType.SCREEN_VIEW, AnalyticsParams(screen))

    /** Keeps [summary]; a new one is logged. */
    fun updateProfileSummary(summary: ProfileSummary?) {
        profileSummary = summary
        if (summary != null) analytics.track(AnalysisEventType.GOOD_PHOTOS_SELECTED, AnalyticsParams(screen, profile = summary))
    }

    fun updateFaceError(error: AnalysisErrorType?) {
        faceError = error
    }

    /** A photo was turned down for [errorReason]. */
    fun showError(message: String, errorReason: AnalysisErrorType, photoSource: PhotoSource) {
        faceError = errorReason
        analytics.track(
            AnalysisEventType.PHOTO_ANALYSIS_ERROR,
            AnalyticsParams(screen, photoSource, error = errorReason, message = message),
        )
    }

    /** The user answered the dialog about a turned-down photo. */
    fun showFaceError(reason: String, errorType: AnalysisErrorType, errorTap: ErrorTap, photoSource: PhotoSource) =
        analytics.track(
            AnalysisEventType.ERROR_TAP,
            AnalyticsParams(screen, photoSource, error = errorType, errorTap = errorTap, message = reason),
        )

    /** The choose-faces screen (screen 4) is shown. */
    fun start() = onScreenShown()

    /** The user closed the screen. */
    fun setError(reason: Nothing?) = analytics.track(AnalysisEventType.SCREEN_BACK_TAP, AnalyticsParams(screen))

    fun trackPickFaceTap() = analytics.track(AnalysisEventType.PICK_FACE_TAP, AnalyticsParams(screen))

    /** The user answered the dialog about the failed reshoot: try again or cancel. */
    fun trackDialogResult(result: DialogResult) = analytics.track(
        AnalysisEventType.ERROR_TAP,
        AnalyticsParams(screen, error = AnalysisErrorType.RESHOT_GENERATION_FAIL, errorTap = if (result.retryable) ErrorTap.TRY_AGAIN else ErrorTap.CANCEL),
    )

    fun trackVeltenixGenerationStart(profile: ProfileSummary, reshot: ReshotData, face: UserPhotoFace) =
        analytics.track(AnalysisEventType.RESHOT_GENERATE_START, AnalyticsParams(screen, profile = profile, reshot = reshot, face = face))

    fun trackVeltenixFail(message: String, type: AnalysisErrorType, limit: Nothing?) =
        analytics.track(AnalysisEventType.RESHOT_GENERATE_ERROR, AnalyticsParams(screen, error = type, message = message))

    private val online = HashSet<Network>()

    @Synchronized
    fun reportNetwork(network: Network, isOnline: Boolean) {
        if (isOnline) online.add(network) else online.remove(network)
    }
}
