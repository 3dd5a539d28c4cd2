/*
 * Runs the reshoots home screen, the single-reshoot screen and the status-check worker against an
 * in-process VeltenixServer under Robolectric. Setup enables local remote config and installs a
 * synchronous test WorkManager. It then empties the server's reshoots, the recorded purchases and
 * the captured analytics events, all of which live outside the activity. Tests seed data with
 * ReshootSeed and navigate straight to routes, saving reshoot params in NavArgsStore first. They
 * check on-screen text, routes, events filtered by their screen parameter, and the file handed to
 * the share sheet.
 */
package app.veltenix

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.navigation.VeltenixScreenDestination
import app.remoteconfig.RemoteConfigPrefs
import backend.VeltenixServer
import billing.PlayBillingService
import com.google.firebase.analytics.FirebaseAnalytics
import imaging.DialogDispatcher
import model.DialogStyle
import model.ReshootUriHolder
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import veltenix.app.App
import veltenix.app.core.network.veltenix.RespondVeltenixEvent
import veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker
import veltenix.app.feature.veltenix.screens.veltenix.VeltenixInputParams
import veltenix.app.ui.MainActivity
import java.time.Duration

/** The reshoots screen (home, "veltenix"), the reshoot screen opened on one reshoot, and the background status check. */
@RunWith(RobolectricTestRunner::class)
class ReshootScreensTest {
    /**
     * The rule launches MainActivity before setUp runs, so the app and its nav controller already
     * exist there.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = rule.activity.application as App

    private val nav get() = rule.activity.navController!!

    /** WorkManager with the app's worker factory; no reshoots, no purchase, no session-start paywall, no events. */
    @Before
    fun setUp() {
        // commit() writes synchronously, so the config is in place before any test navigates; one
        // test later overrides paywall_session_start with a paywall name.
        RemoteConfigPrefs(app).prefs.edit().putBoolean("local_config_enabled", true).putString("paywall_session_start", "").commit()
        // SynchronousExecutor runs work on the calling thread, and the app's worker factory lets
        // WorkManager build VeltenixStatusCheckWorker with its dependencies.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
        VeltenixServer.deleteAllReshoots()
        PlayBillingService.clear()
        // Events captured by earlier tests are dropped, so events() only sees those from this
        // test.
        FirebaseAnalytics.getInstance(app).events.clear()
    }

    @After
    fun stopWork() {
        // Cancelling stops work enqueued here from carrying over into the next test.
        WorkManager.getInstance(app).cancelAllWork()
    }

    private fun openHome() = rule.runOnIdle { nav.navigate("veltenix") }

    /**
     * Home is opened first, so after leaving the reshoot screen the app returns to the reshoots
     * route.
     */
    private fun openReshoot(seed: ReshootSeed) = openHome().also {
        rule.runOnIdle {
            val key = NavigationUniqueKey(seed.id)
            // The params must be saved under the key before navigating, because the route carries
            // only that key.
            NavArgsStore.save(key, VeltenixInputParams(seed.id, seed.profileId, VeltenixServer.IMAGES_URL + seed.uploadId))
            nav.navigate(VeltenixScreenDestination(key).route)
        }
    }

    /**
     * fetchSemanticsNodes is used instead of an assertion, so a node that is not there yet keeps
     * the wait going rather than failing.
     */
    private fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * A prefix is matched because routes such as paywall01_screen/{uuid} end in a placeholder.
     */
    private fun waitForRoute(prefix: String) = rule.waitUntil(5_000) { nav.currentDestination!!.route!!.startsWith(prefix) }

    /** The analytics events logged on [screen], once there are [count]. */
    private fun events(screen: String, count: Int): Set<String> {
        // Each captured event is a name plus a bundle; only the events whose screen parameter
        // matches are kept.
        val logged = { FirebaseAnalytics.getInstance(app).events.toList().filter { it.second?.getString("screen") == screen } }
        // The wait ends at `count` or more events, and names are returned as a set, so repeats
        // collapse and order is ignored.
        rule.waitUntil(5_000) { logged().size >= count }
        return logged().map { it.first }.toSet()
    }

    /** The file the share sheet was opened on: its name and bytes, read through the FileProvider. */
    private fun shared(): Pair<String, ByteArray> {
        // Peeking leaves the intent in place so the next line can consume it.
        rule.waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null }
        // The started intent is a chooser, and the actual send intent sits inside it under
        // EXTRA_INTENT.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val file = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The bytes are read back through the content resolver, the same path a receiving app
        // would use for the FileProvider URI.
        return file.lastPathSegment!! to app.contentResolver.openInputStream(file)!!.use { it.readBytes() }
    }

    @Test
    fun reshootLogsTapsSharesTheSelectedSampleAndDeletesAllOnlyOnConfirm() {
        // A seed that has been polled twice already has samples to pick from, whereas an unpolled
        // seed still shows as processing.
        val seed = ReshootSeed(polls = 2)
        openReshoot(seed)
        rule.onNodeWithContentDescription("Sample 2").performClick()
        rule.onNodeWithText("Original").performClick()
        rule.onNodeWithText("⋮").performClick()
        rule.onNodeWithText("Share").performClick()
        // The shared file is named after the last path segment of the second sample's URL, plus
        // .jpg.
        val sample = VeltenixServer.listReshoots().single().samples[1]!!.substringAfterLast('/')
        assertEquals("$sample.jpg", shared().first)
        rule.onNodeWithText("Delete all").performClick()
        rule.onNodeWithText("Cancel").performClick()
        // Cancel deletes nothing: the four tap events are logged and the reshoot remains on the
        // server.
        assertEquals(setOf("original_photo_tap", "dots_tap", "photo_share_tap", "delete_all_cancel_tap"), events("reshoot_screen", 4))
        assertEquals(1, VeltenixServer.listReshoots().size)
        rule.onNodeWithText("⋮").performClick()
        rule.onNodeWithText("Delete all").performClick()
        // Only confirming with Delete removes the reshoot and returns to home.
        rule.onNodeWithText("Delete").performClick()
        waitForRoute("reshoots_screen")
        assertEquals(0, VeltenixServer.listReshoots().size)
    }

    @Test
    fun reshootDoneLeavesAndCloseKeepsAPendingReshootButDeletesAFailedOne() {
        openReshoot(ReshootSeed(polls = 2))
        rule.onNodeWithText("Done").performClick()
        waitForRoute("reshoots_screen")
        val pending = ReshootSeed()
        openReshoot(pending)
        // An unpolled seed is still in progress, so the screen shows progress and logs
        // reshot_generate_start.
        waitFor("Reshooting your photo…")
        assertEquals(setOf("reshot_generate_start"), events("reshoot_screen", 1))
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Leave").performClick()
        waitForRoute("reshoots_screen")
        // Leaving a pending reshoot keeps it on the server.
        assertTrue(VeltenixServer.listReshoots().any { it.id == pending.id })
        // With fails set to true, the server fails this reshoot, so once it has been polled the
        // screen shows the failure.
        val failed = ReshootSeed(polls = 2, fails = true)
        openReshoot(failed)
        waitFor("The reshoot failed")
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Leave").performClick()
        waitForRoute("reshoots_screen")
        // Leaving a failed reshoot deletes it from the server.
        assertTrue(VeltenixServer.listReshoots().none { it.id == failed.id })
    }

    @Test
    @Config(instrumentedPackages = ["backend", "reshootscreen", "app.velteno"]) // their clock runs with the looper's
    fun homeRetriesAfterNoConnectionRefreshesAgesEachMinuteAndOpensAReshoot() {
        // The seed exists before home opens, so once loading succeeds the list holds one
        // processing reshoot.
        ReshootSeed()
        // The first request fails, so home shows No connection and only Retry loads the list.
        VeltenixServer.failNext(1)
        openHome()
        waitFor("No connection")
        rule.onNodeWithText("Retry").performClick()
        waitFor("Reshoot 1: processing, 0 min ago")
        // A one-minute advance of the main looper is enough for the age label to move from 0 to 1
        // min.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitFor("Reshoot 1: processing, 1 min ago")
        assertEquals(setOf("screen_view", "reshoots_loading_error", "error_tap"), events("reshoots_screen", 3))
        rule.onNodeWithText("Reshoot 1", substring = true).performClick()
        waitForRoute("veltenix_screen")
    }

    @Test
    fun homeOpensTheConfiguredSessionStartPaywallWhenUnpaidAndShowsPremiumOnPurchase() {
        // Naming a session-start paywall while unpaid makes home open it as soon as it is shown.
        RemoteConfigPrefs(app).prefs.edit().putBoolean("local_config_enabled", true).putString("paywall_session_start", "trial").commit()
        openHome()
        waitForRoute("paywall01_screen")
        // Popping the paywall returns to home, where the unpaid Go Premium entry shows.
        rule.runOnIdle { nav.popBackStack() }
        waitFor("Go Premium")
        // Recording the purchase is enough for home to switch to Premium without being reopened.
        PlayBillingService.recordPurchase("premium")
        waitFor("Premium")
        rule.onNodeWithText("Go Premium").assertDoesNotExist()
    }

    @Test
    fun homePrivacyToggleAndConsentCheckTheBoxShareSendsTheSampleAndCloseLeaves() {
        val seed = ReshootSeed(polls = 2)
        openHome()
        // The toggle flips on and back off, so it starts off before the privacy policy step.
        rule.onNode(isToggleable()).performClick().assertIsOn().performClick().assertIsOff()
        rule.onNodeWithText("Privacy policy").performClick()
        // Checking consent on the privacy policy and continuing leaves home's box checked.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Tap to continue").performClick()
        rule.onNode(isToggleable()).assertIsOn()
        waitFor("Share")
        rule.onNodeWithText("Share").performClick()
        // The shared bytes are exactly the photo that the seed uploaded.
        assertArrayEquals(seed.photo, shared().second)
        rule.onNodeWithText("Close").performClick()
        // Close on home finishes the activity instead of navigating elsewhere.
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun statusCheckPollsUntilTheReshootIsDoneThenCachesItWithItsSamplesLoaded() {
        val seed = ReshootSeed()
        val request = OneTimeWorkRequestBuilder<VeltenixStatusCheckWorker>().setInputData(workDataOf(RespondVeltenixEvent.JOB_ID_KEY to seed.id)).build()
        val workManager = WorkManager.getInstance(app)
        // result.get() blocks only until the request is enqueued; whether the work has finished is
        // polled below.
        workManager.enqueue(request).result.get()
        val deadline = System.currentTimeMillis() + 30_000
        // The polling stops at a finished state or after 30 s, and the state assertion that
        // follows turns a timeout into a failure.
        while (!workManager.getWorkInfoById(request.id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val info = workManager.getWorkInfoById(request.id).get()!!
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertTrue(info.outputData.getBoolean(RespondVeltenixEvent.JOB_COMPLETE_KEY, false))
        // The worker leaves the finished reshoot in the repository's cache, keyed by its id.
        val cached = app.workerFactory.repository.veltenixCache[seed.id]!!
        assertEquals(DialogStyle.DONE to 3, cached.status to cached.samples.size)
        // Each sample's image is already in DialogDispatcher's cache, so the worker loaded the
        // images and not just their URIs.
        cached.samples.forEach { assertNotNull(DialogDispatcher.cached(Uri.parse((it as ReshootUriHolder).uri))) }
    }
}
