/*
 * Applies one forward step to OnboardingState as a function value that the view model hands to
 * setState, logging analytics each time it is applied. A page turn tracks the given screen's exit
 * and the next page's view, then resets the photo selection. A photo step logs a fix tap and
 * advances selectedIndex.
 */
package onboarding

import events.AnalysisEventType
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ScreenName
import onboardingmodel.OnboardingState

// Mode 0 moves on to the next page, any other mode to the next photo of the current page.
class StateUpdater(
    val viewModel: OnboardingViewModel,
    val screenName: ScreenName,
    val mode: Int,
) : (OnboardingState) -> OnboardingState {
    override fun invoke(state: OnboardingState): OnboardingState {
        when (mode) {
            0 -> {
                viewModel.tracker.trackScreenExit(screenName)

                val nextPage = state.currentPage + 1
                // Example: currentPage 0 gives nextPage 1, the best facial expressions screen.
                val nextScreen = when (nextPage) {
                    0 -> ScreenName.ONBOARDING_BLINK_FREE_PHOTOS_SCREEN
                    1 -> ScreenName.ONBOARDING_BEST_FACIAL_EXPRESSIONS_SCREEN
                    else -> ScreenName.ONBOARDING_PERFECT_GROUP_PHOTOS_SCREEN
                }

                viewModel.tracker.trackScreenView(nextScreen)
                return state.copy(
                    currentPage = state.currentPage + 1,
                    selectedIndex = 0,
                    showHint = false,
                    isLastItem = false
                )
            }

            else -> {
                viewModel.tracker.analytics.eventLogger.track(
                    eventType = AnalysisEventType.SCREEN_FIX_TAP,
                    params = AnalyticsParams(
                        screen = ChooseFaceScreenInfo(screenName)
                    )
                )

                val nextIndex = state.selectedIndex + 1
                // isLastItem becomes true only when stepping from index 0 to 1, whatever the
                // page's item count; stepping from 1 to 2 sets it false.
                val isLastIndex = nextIndex == 1

                return state.copy(
                    selectedIndex = nextIndex,
                    showHint = false,
                    isLastItem = isLastIndex
                )
            }
        }
    }
}
