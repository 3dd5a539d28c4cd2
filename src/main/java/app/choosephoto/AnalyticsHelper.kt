/*
 * Logs the choose-bad-photo screen's events. The flow flag is read once, at construction, to
 * choose the screen name that every event then carries. Each of the three calls sends a single
 * event (view, back tap or continue tap) whose only parameter is that screen.
 */
package app.choosephoto

import analytics.Analytics
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ScreenName
import events.AnalysisEventType

/** The choose-bad-photo screen's analytics. */
interface ChooseBadPhotoActions {
    fun trackScreenShown()

    fun trackSecondaryClick(source: Any?)

    fun trackPrimaryClick(source: Any?)
}

/** Logs the choose-bad-photo screen's events, as the onboarding's screen or the reshoot flow's one. */
class AnalyticsHelper(private val analytics: Analytics, isOnboardingFlow: Boolean) : ChooseBadPhotoActions {
    val tracker: Any get() = this

    /**
     * Fixed for the instance's lifetime: with isOnboardingFlow true, every event is logged as
     * onboarding_select_bad_photo_screen.
     */
    private val screen = ChooseFaceScreenInfo(
        if (isOnboardingFlow) ScreenName.ONBOARDING_SELECT_BAD_PHOTO_SCREEN else ScreenName.SELECT_BAD_PHOTO_SCREEN
    )

    override fun trackScreenShown() = analytics.track(AnalysisEventType.SCREEN_VIEW, AnalyticsParams(screen))

    override fun trackSecondaryClick(source: Any?) = analytics.track(AnalysisEventType.SCREEN_BACK_TAP, AnalyticsParams(screen))

    override fun trackPrimaryClick(source: Any?) = analytics.track(AnalysisEventType.SCREEN_CONTINUE_TAP, AnalyticsParams(screen))
}
