/*
 * Sends the reshoots screen's events to Analytics. Each method makes one track call, tagging the
 * event with the same RESHOOTS_SCREEN info.
 */
package tracker

import analytics.Analytics
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ReshotData
import analyticsmodel.ScreenName
import events.AnalysisErrorType
import events.AnalysisEventType
import events.ErrorTap

/** The reshoots screen's analytics. */
class EventTracker(private val analytics: Analytics) {
    /**
     * Built once per tracker and shared by every event the tracker sends.
     */
    private val screen = ChooseFaceScreenInfo(ScreenName.RESHOOTS_SCREEN)

    /** Called as the screen opens (where its siblings log the screen shown): logs the screen view. */
    fun paywallClosed() = analytics.track(AnalysisEventType.SCREEN_VIEW, AnalyticsParams(screen))

    /**
     * A null reshot is passed through, so the event is sent with or without reshoot data.
     */
    fun loadVeltenixFailed(message: String, type: AnalysisErrorType, reshot: ReshotData?) = analytics.track(
        AnalysisEventType.RESHOOTS_LOADING_ERROR,
        AnalyticsParams(screen, error = type, message = message, reshot = reshot),
    )

    fun closeVeltenixScreen(reshot: ReshotData?) =
        analytics.track(AnalysisEventType.SCREEN_CLOSE_TAP, AnalyticsParams(screen, reshot = reshot))

    /**
     * The dialog's title goes in the message field, next to the error type and the button that was
     * tapped.
     */
    fun tryAgainTap(title: String, errorType: AnalysisErrorType, errorTap: ErrorTap, reshot: ReshotData?) = analytics.track(
        AnalysisEventType.ERROR_TAP,
        AnalyticsParams(screen, error = errorType, errorTap = errorTap, message = title, reshot = reshot),
    )
}
