package app.velteno

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.remoteconfig.RemoteConfigPrefs
import app.veltenix.ReshootSeed
import backend.VeltenixServer
import billing.PlayBillingService
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import veltenix.app.App
import veltenix.app.ui.MainActivity
import java.time.Duration

/** The reshoots screen, the app's home ("veltenix"). */
@RunWith(RobolectricTestRunner::class)
class ReshootsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = rule.activity.application as App

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build(),
        )
        VeltenixServer.deleteAllReshoots()
        PlayBillingService.clear()
    }

    private fun open() = rule.runOnIdle { rule.activity.navController!!.navigate("veltenix") }

    private fun route() = rule.activity.navController!!.currentDestination!!.route!!

    private fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    @Config(instrumentedPackages = ["backend", "reshootscreen", "app.velteno"]) // their clock runs with the looper's
    fun noConnectionThenRetryLoadsTheListWhoseAgesRefreshEachMinute() {
        ReshootSeed()
        VeltenixServer.failNext(1)
        open()
        waitFor("No connection")
        rule.onNodeWithText("Retry").performClick()
        waitFor("Reshoot 1: processing, 0 min ago")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor("Reshoot 1: processing, 1 min ago")
        val events = FirebaseAnalytics.getInstance(app).events.filter { it.second?.getString("screen") == "reshoots_screen" }
        assertEquals(setOf("screen_view", "reshoots_loading_error", "error_tap"), events.map { it.first }.toSet())
        rule.onNodeWithText("Reshoot 1", substring = true).performClick()
        rule.waitUntil(5_000) { route().startsWith("veltenix_screen") }
    }

    @Test
    fun unpaidSessionStartOpensTheConfiguredPaywallAndAPurchaseShowsPremium() {
        RemoteConfigPrefs(app).prefs.edit().putBoolean("local_config_enabled", true).putString("paywall_session_start", "trial").commit()
        open()
        rule.waitUntil(5_000) { route().startsWith("paywall01_screen") }
        rule.runOnIdle { rule.activity.navController!!.popBackStack() }
        waitFor("Go Premium")
        PlayBillingService.recordPurchase("premium")
        waitFor("Premium")
        rule.onNodeWithText("Go Premium").assertDoesNotExist()
    }

    @Test
    fun privacyToggleAndConsentCheckTheBoxShareSendsTheSampleAndCloseLeaves() {
        val seed = ReshootSeed(polls = 2)
        open()
        rule.onNode(isToggleable()).performClick().assertIsOn().performClick().assertIsOff()
        rule.onNodeWithText("Privacy policy").performClick()
        rule.onNodeWithText("I agree to the processing of my biometric data").performClick()
        rule.onNodeWithText("Continue").performClick()
        rule.onNode(isToggleable()).assertIsOn()
        waitFor("Share")
        rule.onNodeWithText("Share").performClick()
        rule.waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null }
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val file = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertArrayEquals(seed.photo, app.contentResolver.openInputStream(file)!!.use { it.readBytes() })
        rule.onNodeWithText("Close").performClick()
        assertTrue(rule.activity.isFinishing)
    }
}
