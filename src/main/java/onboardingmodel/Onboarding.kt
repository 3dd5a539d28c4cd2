/*
 * Defines the onboarding's data: pages made of a title string and drawable ids, the screen state
 * with its position and navigation flags, and the actions the pager sends.
 */
package onboardingmodel

import androidx.annotation.StringRes
import app.base.contract.UiEvent
import veltenix.app.R

/** One onboarding page: its title and the photos it shows in turn. */
data class Page(@StringRes val title: Int, val items: List<Int>)

/**
 * The navigator's handle checks goToHome before goBack, so when both are set the home flag
 * decides.
 */
data class OnboardingState(
    val pages: List<Page>,
    val currentPage: Int,
    val selectedIndex: Int,
    val showHint: Boolean,
    val isLastItem: Boolean,
    val goBack: Boolean,
    val goToHome: Boolean,
) {
    companion object {
        /**
         * Every page in Initial shares these same two photos.
         */
        private val photos = listOf(R.drawable.onboarding_photo_before, R.drawable.onboarding_photo_after)

        val Initial = OnboardingState(
            pages = listOf(
                Page(R.string.onboarding_blink_free_photos, photos),
                Page(R.string.onboarding_best_facial_expressions, photos),
                Page(R.string.onboarding_perfect_group_photos, photos),
            ),
            currentPage = 0,
            selectedIndex = 0,
            showHint = true,
            isLastItem = false,
            goBack = false,
            goToHome = false,
        )
    }
}

/**
 * Each action is also a UiEvent, so it fits the base contract's event type.
 */
sealed interface OnboardingAction : UiEvent {
    data object Next : OnboardingAction
    data object Back : OnboardingAction
    data object Close : OnboardingAction
    data object Finish : OnboardingAction
}
