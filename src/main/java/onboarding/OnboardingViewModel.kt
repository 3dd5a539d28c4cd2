/*
 * Drives the onboarding pager: each OnboardingAction becomes a state update or a navigation
 * request, and screen views, exits and taps go to the tracker. Forward moves are handed to
 * StateUpdater, which gets the screen being left so that its tracking names the page before the
 * change.
 */
package onboarding

import analytics.Analytics
import events.AnalysisEventType
import analyticsmodel.AnalyticsParams
import analyticsmodel.ChooseFaceScreenInfo
import analyticsmodel.ScreenName
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onboardingmodel.OnboardingAction
import onboardingmodel.OnboardingState
import tracking.OnboardingTracker
import app.base.contract.UiEvent
import viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    analytics: Analytics
) : BaseViewModel<OnboardingState>(
    initialState = OnboardingState.Initial
) {
    val tracker = OnboardingTracker(analytics, 1)

    init {
        tracker.trackScreenView(ScreenName.ONBOARDING_BLINK_FREE_PHOTOS_SCREEN)
    }

    override fun onEvent(event: UiEvent) {
        // Any UiEvent that is not an OnboardingAction throws ClassCastException here.
        handleAction(event as OnboardingAction)
    }

    fun handleAction(action: OnboardingAction) {
        when (action) {
            OnboardingAction.Next -> {
                // Example: with three pages, currentPage 2 and selectedIndex at that page's last
                // item, both flags hold and the flow ends. On an earlier page, the last item turns
                // the page with mode 0, and any other item steps the photo with mode 1.
                val isLastPage = state.value.pages.lastIndex == state.value.currentPage
                val isLastItem = state.value.pages[state.value.currentPage].items.lastIndex == state.value.selectedIndex
                val currentScreen = currentScreen()

                when {
                    isLastPage && isLastItem -> {
                        tracker.trackScreenExit(currentScreen)
                        navigate { it.copy(goToHome = true) }
                    }
                    isLastItem -> setState(StateUpdater(this, currentScreen, 0))
                    else -> setState(StateUpdater(this, currentScreen, 1))
                }
            }

            OnboardingAction.Back -> {
                tracker.analytics.eventLogger.track(
                    eventType = AnalysisEventType.SCREEN_BACK_TAP,
                    params = AnalyticsParams(screen = ChooseFaceScreenInfo(currentScreen()))
                )

                navigate { it.copy(goBack = true) }
            }

            OnboardingAction.Close -> {
                setState { it.copy(goBack = true) }
            }

            // This runs in viewModelScope, so clearing the view model during the 500 ms wait
            // cancels it and goToHome stays unset.
            OnboardingAction.Finish -> viewModelScope.launch {
                delay(500L)
                setState { it.copy(goToHome = true) }
            }
        }
    }

    /**
     * Pages past index 1 all map to the group photos screen.
     */
    private fun currentScreen() = when (state.value.currentPage) {
        0 -> ScreenName.ONBOARDING_BLINK_FREE_PHOTOS_SCREEN
        1 -> ScreenName.ONBOARDING_BEST_FACIAL_EXPRESSIONS_SCREEN
        else -> ScreenName.ONBOARDING_PERFECT_GROUP_PHOTOS_SCREEN
    }
}
