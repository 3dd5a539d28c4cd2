/*
 * Logs the gender screen's events, all under select_gender_screen. start sends a view, markShown
 * sends a continue tap and onDone sends an exit; the last two also carry the profile summary.
 */
package app.createprofile.gender

import analytics.Analytics
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ScreenName
import events.AnalysisEventType
import events.ProfileSummary

/** The gender screen's analytics: shown, continued with a profile, left. */
class GenderTracker(private val analytics: Analytics) {
    private val screen = ChooseFaceScreenInfo(ScreenName.SELECT_GENDER_SCREEN)

    fun start() = analytics.track(AnalysisEventType.SCREEN_VIEW, AnalyticsParams(screen))

    /**
     * Despite its name, this logs SCREEN_CONTINUE_TAP, not a view.
     */
    fun markShown(profile: ProfileSummary) =
        analytics.track(AnalysisEventType.SCREEN_CONTINUE_TAP, AnalyticsParams(screen, profile = profile))

    fun onDone(profile: ProfileSummary) =
        analytics.track(AnalysisEventType.SCREEN_EXIT, AnalyticsParams(screen, profile = profile))
}
