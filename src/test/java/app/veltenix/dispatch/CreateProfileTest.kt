/*
 * Drives the create-profile screen of MainActivity under Robolectric. open saves two photo Uris in
 * NavArgsStore, primes the test server with a number of failures and navigates while holding the
 * server's lock. Time then moves only when passSeconds idles the main looper, so the progress
 * percentages are exact at set points. The first test walks the progress through to the reshoots
 * screen, then checks the passed flag and the analytics event. The second lets the server fail
 * twice and steps through the error dialog's retry and cancel.
 */
package app.veltenix.dispatch

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.nav.destinations.CreateProfileDestination
import app.navigation.ReshootsScreen
import backend.VeltenixServer
import com.google.firebase.analytics.FirebaseAnalytics
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.NavigationPrefs
import profile.Gender
import veltenix.app.App
import veltenix.app.feature.createprofile.screens.createprofile.CreateProfileInputParams
import veltenix.app.ui.MainActivity
import java.io.File
import java.time.Duration

/** The progress runs on the clock of the main looper (System.currentTimeMillis in this package follows it). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.veltenix.dispatch"])
class CreateProfileTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val nav get() = rule.activity.navController!!

    private val app get() = rule.activity.application as App

    /**
     * [failures] is handed to VeltenixServer.failNext before anything opens, so the screen's first
     * server calls meet them; 0 lets the profile be made at once.
     */
    private fun open(failures: Int) {
        VeltenixServer.failNext(failures)
        // Two cache files, p1.jpg and p2.jpg, each holding one byte (1 and 2), give the screen two
        // distinct photo Uris.
        val photos = (1..2).map { Uri.fromFile(File(app.cacheDir, "p$it.jpg").apply { writeBytes(byteArrayOf(it.toByte())) }) }
        val key = NavigationUniqueKey("create-profile")
        // The params are saved under the same key the route is built from below, which is how the
        // screen finds them.
        NavArgsStore.save(key, CreateProfileInputParams(null, ArrayList(photos), Gender.MALE, arrayListOf()))
        // The server answers once the screen is in: it is held here until then.
        synchronized(VeltenixServer) {
            nav.navigate(CreateProfileDestination(key).route)
            rule.waitForIdle()
        }
    }

    /**
     * idleFor moves the main looper's clock forward by [seconds] and runs every task that falls
     * due, which is what advances the progress; waitForIdle then lets Compose draw the new value.
     */
    private fun passSeconds(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        rule.waitForIdle()
    }

    /** Waits (idling the main looper) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(TIMEOUT) { rule.waitForIdle(); condition() }

    /**
     * Matching nodes are counted instead of asserting one, so a missing text makes waitUntil poll
     * again rather than throw; it fails only after TIMEOUT.
     */
    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun progressRunsWhileTheProfileIsMadeFromThePhotosThenTheReshootsOpen() {
        // events is cleared first, so only events logged after this point are counted below.
        val firebase = FirebaseAnalytics.getInstance(app).apply { events.clear() }
        open(failures = 0)
        rule.onNodeWithText("0%").assertExists()
        passSeconds(5)
        // Five seconds of looper time take the bar from 0% to 87%, and at that point the passed
        // flag is not yet set.
        rule.onNodeWithText("87%").assertExists()
        assertFalse(NavigationPrefs(app).createProfileScreenPassed)
        // Six more seconds, eleven in all, are enough for the screen to finish and hand over to
        // the reshoots.
        passSeconds(6)
        // (Unpaid, the session-start paywall may already show over them.)
        waitFor { nav.currentBackStack.value.any { it.destination.route == ReshootsScreen.route } }
        // The create-profile entry must be gone from the back stack, not just covered, so back
        // cannot return to it.
        assertTrue(nav.currentBackStack.value.none { it.destination.route == CreateProfileDestination.route })
        assertTrue(NavigationPrefs(app).createProfileScreenPassed)
        // The server made the profile of the two photos: one face each.
        waitFor { firebase.events.any { (name, params) -> name == "profile_ready" && params?.getInt("faces_count") == 2 } }
    }

    @Test
    fun aFailingServerShowsTheErrorDialogWhoseTryAgainRetriesAndCancelCloses() {
        val firebase = FirebaseAnalytics.getInstance(app).apply { events.clear() }
        // Two failures: one for the first attempt and one for the retry, so the dialog appears
        // twice and two profile_creating_error events are logged.
        open(failures = 2)
        waitForText("Something went wrong")
        rule.onNodeWithText("Try again").performClick()
        // The retry fails too, and the dialog is shown again.
        waitFor { firebase.events.count { it.first == "profile_creating_error" } == 2 }
        waitForText("Something went wrong")
        rule.onNodeWithText("Cancel").performClick()
        // Cancel ends the activity rather than going back to a previous screen; isFinishing is
        // polled until it holds.
        waitFor { rule.activity.isFinishing }
    }
}

/** Generous: the machine may be busy. */
private const val TIMEOUT = 20_000L
