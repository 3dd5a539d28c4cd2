package tracking

import analytics.Analytics
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ScreenName
import android.net.Network
import events.AnalysisErrorType
import events.AnalysisEventType
import events.ErrorTap
import events.PhotoSource
import events.ProfileSummary

/**
 * The choose-photos screen's analytics (screen 19: the select-good-photos screen), with the
 * profile summary and the face error the screen is at.
 *
 * R8 gave Coil's internal network observer this name too: the no-argument form is a stand-in for
 * it that keeps the networks reported online ([reportNetwork]).
 */
class EventTracker(analytics: Analytics?, private val screenIndex: Int) {
    constructor() : this(null, 0)

    private val sink = analytics

    val analytics: Analytics get() = checkNotNull(sink)

    val screenTracker: EventTracker get() = this

    private val screen = ChooseFaceScreenInfo(ScreenName.SELECT_GOOD_PHOTOS_SCREEN)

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

    private val online = HashSet<Network>()

    @Synchronized
    fun reportNetwork(network: Network, isOnline: Boolean) {
        if (isOnline) online.add(network) else online.remove(network)
    }
}
