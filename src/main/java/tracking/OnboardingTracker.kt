/*
 * Logs onboarding screen views and exits. The screen is passed per call instead of being fixed in
 * the tracker, and each call wraps it in new screen info.
 */
package tracking

import analytics.Analytics
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ScreenName
import events.AnalysisEventType

/** Logs which onboarding screens are seen and left. */
class OnboardingTracker(val analytics: Analytics, val kind: Int) {
    fun trackScreenView(screen: ScreenName) =
        analytics.track(AnalysisEventType.SCREEN_VIEW, AnalyticsParams(ChooseFaceScreenInfo(screen)))

    fun trackScreenExit(screen: ScreenName) =
        analytics.track(AnalysisEventType.SCREEN_EXIT, AnalyticsParams(ChooseFaceScreenInfo(screen)))
}
