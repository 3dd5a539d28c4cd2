package app.veltenix

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.navigation.VeltenixScreenDestination
import backend.VeltenixServer
import com.google.firebase.analytics.FirebaseAnalytics
import navigation2.NavArgsStore
import navigation2.NavigationUniqueKey
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import veltenix.app.App
import veltenix.app.feature.veltenix.screens.veltenix.VeltenixInputParams
import veltenix.app.ui.MainActivity

/** The reshoot screen, opened on a reshoot from the home screen. */
@RunWith(RobolectricTestRunner::class)
class ReshootScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = rule.activity.application as App

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build(),
        )
        VeltenixServer.deleteAllReshoots()
    }

    @After
    fun stopWork() {
        WorkManager.getInstance(app).cancelAllWork()
    }

    private fun open(seed: ReshootSeed) = rule.runOnIdle {
        val key = NavigationUniqueKey(seed.id)
        NavArgsStore.save(key, VeltenixInputParams(seed.id, seed.profileId, VeltenixServer.IMAGES_URL + seed.uploadId))
        FirebaseAnalytics.getInstance(app).events.clear()
        rule.activity.navController!!.navigate("veltenix")
        rule.activity.navController!!.navigate(VeltenixScreenDestination(key).route)
    }

    /** The analytics events logged on the reshoot screen, once there are [count]. */
    private fun events(count: Int): Set<String> {
        val logged = { FirebaseAnalytics.getInstance(app).events.toList().filter { it.second?.getString("screen") == "reshoot_screen" } }
        rule.waitUntil(5_000) { logged().size >= count }
        return logged().map { it.first }.toSet()
    }

    private fun left() = rule.activity.navController!!.currentDestination!!.route == "reshoots_screen"

    @Test
    fun doneReshootLogsTapsSharesTheSelectedSampleAndDeletesAllOnlyOnConfirm() {
        val seed = ReshootSeed(polls = 2)
        open(seed)
        rule.onNodeWithContentDescription("Sample 2").performClick()
        rule.onNodeWithText("Original").performClick()
        rule.onNodeWithText("⋮").performClick()
        rule.onNodeWithText("Share").performClick()
        rule.waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null }
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val file = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(VeltenixServer.listReshoots().single().samples[1]!!.substringAfterLast('/') + ".jpg", file.lastPathSegment)
        assertArrayEquals(seed.photo, app.contentResolver.openInputStream(file)!!.use { it.readBytes() })
        rule.onNodeWithText("Delete all").performClick()
        rule.onNodeWithText("Cancel").performClick()
        assertEquals(setOf("original_photo_tap", "dots_tap", "photo_share_tap", "delete_all_cancel_tap"), events(4))
        assertEquals(1, VeltenixServer.listReshoots().size)
        rule.onNodeWithText("⋮").performClick()
        rule.onNodeWithText("Delete all").performClick()
        rule.onNodeWithText("Delete").performClick()
        rule.waitUntil(5_000) { left() }
        assertEquals(0, VeltenixServer.listReshoots().size)
    }

    @Test
    fun doneLeavesAndClosingAPendingReshootKeepsItButAFailedOneIsDeleted() {
        open(ReshootSeed(polls = 2))
        rule.onNodeWithText("Done").performClick()
        rule.waitUntil(5_000) { left() }
        val pending = ReshootSeed()
        open(pending)
        rule.onNodeWithText("Reshooting your photo…").assertExists()
        assertEquals(setOf("reshot_generate_start"), events(1))
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Leave").performClick()
        rule.waitUntil(5_000) { left() }
        assertTrue(VeltenixServer.listReshoots().any { it.id == pending.id })
        val failed = ReshootSeed(polls = 2, fails = true)
        open(failed)
        rule.onNodeWithText("The reshoot failed").assertExists()
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Leave").performClick()
        rule.waitUntil(5_000) { left() }
        assertTrue(VeltenixServer.listReshoots().none { it.id == failed.id })
    }
}
