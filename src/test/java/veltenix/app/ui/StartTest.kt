/*
 * Runs the app end to end on Robolectric through taps: each test sets up stored state, launches
 * the main activity through ActivityScenario, waits for screens by their text and checks the
 * navigation route and back-stack arguments. Billing is cleared before each test and every
 * launched scenario is closed after it. The photo picker is answered with a generated PNG file, so
 * the flow goes on without a system picker.
 */
package veltenix.app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.nav.destinations.ChoosePhotosDestination
import app.navigation.ChooseBadPhotoScreenDestination
import backend.VeltenixServer
import billing.PlayBillingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import prefs.NavigationPrefs
import veltenix.app.App
import veltenix.app.feature.debugmenu.DebugMenuActivity
import java.io.File
import java.time.Duration

/** The app as its users start it, by taps alone; unpaid, and the config's in-app defaults name every paywall. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Holds each launched scenario, the debug menu's included, so close() can shut them all after
     * the test.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /**
     * Set by the onActivity callback in launch(); reading it before launch() throws.
     */
    private lateinit var activity: MainActivity

    @Before
    fun unpaid() = PlayBillingService.clear()

    @After
    fun close() = scenarios.forEach { it.close() }

    private fun launch() {
        scenarios += ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
    }

    /** Waits for [text], letting the time of the app's delays pass on the main looper. */
    private fun waitForText(text: String) = rule.waitUntil(20_000) {
        // The main looper is paused, so each poll moves its clock 100 ms to let delayed posts run;
        // the wait fails after 20 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.waitForIdle()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Throws a NullPointerException if no nav controller or current destination is set yet.
     */
    private fun route() = activity.navController!!.currentDestination!!.route

    /** The system picker returns a photo of one face (a magenta block to the face detection). */
    private fun pickAPhotoOfOneFace() {
        val bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)
        // A 100 by 60 white picture with one 20 by 30 magenta block from (10, 10) to (30, 40).
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.drawRect(Rect(10, 10, 30, 40), Paint().apply { color = Color.MAGENTA })
        val file = File(app.cacheDir, "bad.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val picker = shadowOf(activity)
        // Peeking leaves the pending request in place; the next line takes it and answers with
        // RESULT_OK and the file's URI.
        rule.waitUntil(20_000) { rule.waitForIdle(); picker.peekNextStartedActivityForResult() != null }
        picker.receiveResult(picker.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun aFirstRunGoesFromTheOnboardingThroughTheReshootFlowAndItsPaywallToMakingAProfile() {
        // Profiles are removed first so the test starts from an empty server state.
        VeltenixServer.deleteAllProfiles()
        launch()
        rule.onNodeWithText("Blink-free photos").assertExists()
        rule.onNodeWithText("Finish").performClick()
        waitForText("Choose photo")
        assertEquals(true, activity.navController!!.currentBackStackEntry!!.arguments!!.getBoolean("isOnboardingFlow"))
        rule.onNodeWithText("Choose photo").performClick()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Tap to continue").performClick()
        pickAPhotoOfOneFace()
        waitForText("Veltenix Premium")
        // The flow is expected to move past the paywall to the face list once the purchase is
        // recorded.
        PlayBillingService.recordPurchase("premium")
        waitForText("Face 1")
        rule.onNodeWithText("Face 1").performClick()
        rule.onNodeWithText("Continue").performClick()
        waitForText("Choose good photos")
        assertEquals(ChoosePhotosDestination.route, route())
    }

    @Test
    fun homeOpensTheReshootFlowAndTheSettingsWhoseDebugItemOpensTheDebugMenuWithTheConfigKeys() {
        // Marking both first-run screens as passed makes the launch start at home.
        NavigationPrefs(app).apply { getStartedScreenPassed = true; createProfileScreenPassed = true }
        launch()
        // The session-start paywall shows over home.
        waitForText("Veltenix Premium")
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Reshoot a photo").performClick()
        waitForText("Choose photo")
        assertEquals(ChooseBadPhotoScreenDestination.route, route())
        // The same screen as in the first test, reached here from home, so the flag is false.
        assertEquals(false, activity.navController!!.currentBackStackEntry!!.arguments!!.getBoolean("isOnboardingFlow"))
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Settings").performClick()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Debug menu").performClick()
        // Robolectric only records the started intent, so the test checks its target and launches
        // that intent itself.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DebugMenuActivity::class.java.name, started.component!!.className)
        scenarios += ActivityScenario.launch<DebugMenuActivity>(started)
        // The debug menu lists config keys from the in-app defaults; two of them are checked.
        waitForText("paywall_first_profile_creating")
        rule.onNodeWithText("privacy_policy_url").assertExists()
    }
}
