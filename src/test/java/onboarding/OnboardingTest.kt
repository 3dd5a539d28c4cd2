/*
 * Starts MainActivity on a first run, where it lands on the onboarding, and drives the
 * onboarding's buttons. Firebase events are cleared before each test. events waits until at least
 * a given number have been logged, then turns every event into "name:screen". The tests step
 * through the pages to the choose-bad-photo screen, checking the getStartedScreenPassed flag and
 * the exact event sequence. They also check that Back and Close finish the activity, and that
 * Finish moves on only after half a second of looper time.
 */
package onboarding

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.ChooseBadPhotoScreenDestination
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.NavigationPrefs
import veltenix.app.App
import veltenix.app.ui.MainActivity
import java.time.Duration

/** A first run: the start point routes to the onboarding. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val firebase get() = FirebaseAnalytics.getInstance(rule.activity)

    @Before
    fun clearEvents() = firebase.events.clear()

    /** The events Firebase got, as "event:screen". */
    private fun events(count: Int): List<String> {
        rule.waitUntil(5_000) { firebase.events.size >= count }
        // An event without params or without a screen value comes out as "name:null".
        return firebase.events.map { (name, params) -> "$name:${params?.getString("screen")}" }
    }

    private fun route() = rule.activity.navController!!.currentDestination!!.route

    @Test
    fun nextShowsEachPhotoAndPageThenTheLastItemGoesOnToTheReshootFlow() {
        rule.onNodeWithText("Blink-free photos").assertExists()
        rule.onNodeWithText("Next").performClick()
        // The first Next moves to the second photo of the same page, not to the next page.
        rule.onNodeWithContentDescription("Photo 2 of 2").assertExists()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Your best facial expressions").assertExists()
        rule.onNodeWithContentDescription("Photo 1 of 2").assertExists()
        // Three more Next clicks reach the last page, "Perfect group photos".
        repeat(3) { rule.onNodeWithText("Next").performClick() }
        rule.onNodeWithText("Perfect group photos").assertExists()
        // The flag stays false until the last Next leaves the onboarding.
        assertFalse(NavigationPrefs(rule.activity.application as App).getStartedScreenPassed)
        rule.onNodeWithText("Next").performClick()
        rule.waitForIdle()
        assertTrue(NavigationPrefs(rule.activity.application as App).getStartedScreenPassed)
        assertEquals(ChooseBadPhotoScreenDestination.route, route())
        val blink = "onboarding_blink_free_photos_screen"
        val best = "onboarding_best_facial_expressions_screen"
        val group = "onboarding_perfect_group_photos_screen"
        // Each page logs view, fix tap and exit in that order, and the next screen's view comes
        // last: 3 pages × 3 events + 1 gives the 10 waited for.
        assertEquals(
            listOf("screen_view:$blink", "screen_fix_tap:$blink", "screen_exit:$blink", "screen_view:$best",
                "screen_fix_tap:$best", "screen_exit:$best", "screen_view:$group", "screen_fix_tap:$group", "screen_exit:$group",
                "screen_view:onboarding_select_bad_photo_screen"),
            events(10),
        )
    }

    @Test
    fun backLogsTheTapAndLeaves() {
        rule.onNodeWithText("Back").performClick()
        rule.waitForIdle()
        // The back tap is the second event, after the first page's view.
        assertEquals("screen_back_tap:onboarding_blink_free_photos_screen", events(2).last())
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun closeLeaves() {
        rule.onNodeWithText("Close").performClick()
        rule.waitForIdle()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun finishGoesOnAfterHalfASecond() {
        rule.onNodeWithText("Finish").performClick()
        rule.waitForIdle()
        assertEquals(OnboardingDestination.route, route())
        // The route is still the onboarding after Finish; only 500 ms of main looper time move it
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        rule.waitForIdle()
        assertEquals(ChooseBadPhotoScreenDestination.route, route())
    }
}
