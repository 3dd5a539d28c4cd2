/*
 * Composes tutorial pieces on their own and records what each reports. The first test puts
 * PageHeader, ActionButton and EmptyStateContent in one column, all reporting into one list, so
 * the list also checks the order of taps. The second composes the selected page of a
 * ComposableWithSlider and counts taps on its slider.
 */
package tutorial

import actions.ActionButtonState
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.util.ActionButton
import app.util.ComposableWithSlider
import app.util.EmptyStateContent
import app.util.PageHeader
import emptystate.EmptyStateAction
import onboardingmodel.Page
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import veltenix.app.R

/** The tutorial header and page, the action button and the empty state report what is tapped. */
@RunWith(RobolectricTestRunner::class)
class TutorialPartsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun headerPageActionButtonAndEmptyStateReportTheirTaps() {
        val taps = mutableListOf<Any>()
        rule.setContent {
            Column {
                // Page index 1 of 3 shows as "2 of 3", so the index counts from zero;
                // isMenuEnabled = false disables Menu.
                PageHeader(1, 3, isMenuEnabled = false, isLoading = false, onCloseButtonClicked = { taps += "close" }, onMenuButtonClicked = { taps += "menu" })
                ActionButton(ActionButtonState("Share"), onClick = { taps += "share" })
                EmptyStateContent { taps += it }
            }
        }
        rule.onNodeWithText("2 of 3").assertExists()
        rule.onNodeWithText("Menu").assertIsNotEnabled()
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Share").performClick()
        // The empty state shows this heading and a "Sign out" button whose tap reports
        // EmptyStateAction.ButtonClicked.
        rule.onNodeWithText("NOTHING HERE YET").assertExists()
        rule.onNodeWithText("Sign out").performClick()
        assertEquals(listOf("close", "share", EmptyStateAction.ButtonClicked), taps)
    }

    @Test
    fun theSelectedPageShowsItsSliderWhoseTapIsReported() {
        var taps = 0
        // A page titled with the app name and holding two photos, so photo 0 is described as
        // "Photo 1 of 2".
        val page = Page(R.string.app_name, listOf(R.drawable.onboarding_photo_before, R.drawable.onboarding_photo_after))
        rule.setContent {
            ComposableWithSlider(page, 0, isSelected = true, isSliderVisible = true, pageOffset = 0f, sliderOffsetX = { 100f }, onSliderOffsetChanged = {}, onSliderButtonTap = { taps++ })
        }
        rule.onNodeWithContentDescription("Photo 1 of 2").assertExists()
        // app_name renders as "Veltenix".
        rule.onNodeWithText("Veltenix").assertExists()
        rule.onNodeWithContentDescription("Slider").performClick()
        // A single click on the slider reports a single tap.
        assertEquals(1, taps)
    }
}
