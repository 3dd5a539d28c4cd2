/*
 * Drives photo analysis and face choice through MainActivity against the test server. analyze
 * draws a white photo with one magenta block per face, saves it as a PNG, stores its Uri in
 * NavArgsStore and navigates to the analysis screen without waiting. Each test then polls with
 * waitFor until a text, a route or a back stack entry appears, and counts the server's reshoots
 * before and after to show exactly one was started. NATIVE graphics mode makes drawing produce
 * real pixels, which showsAFace needs to find the magenta of the uploaded photo in the drawn
 * window.
 */
package dorbetia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.ChooseFacesScreenDestination
import app.navigation.DorbeTiaScreenDestination
import app.navigation.ReshootsScreen
import app.nav.destinations.ChoosePhotosDestination
import backend.VeltenixServer
import billing.PlayBillingService
import paywall.Paywall01Destination
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import veltenix.app.feature.veltenix.screens.dorbetia.DorbeTiaInputParams
import veltenix.app.ui.MainActivity
import java.io.File

/** The analysis and the face choice; faces are magenta blocks to the server's face analysis. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalysisTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val nav get() = rule.activity.navController!!

    private fun analyze(faces: Int) {
        val bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        // Face i is a 20 by 30 magenta block from x = 10 + 40i: face 0 covers x 10..30, face 1 x
        // 50..70, both y 10..40, on a 100 by 60 photo.
        repeat(faces) { canvas.drawRect(Rect(10 + 40 * it, 10, 30 + 40 * it, 40), Paint().apply { color = Color.MAGENTA }) }
        // A PNG at quality 100 keeps the exact magenta the server's face analysis looks for; the
        // file name varies with [faces].
        val file = File(rule.activity.cacheDir, "bad$faces.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val key = NavigationUniqueKey("analysis$faces")
        NavArgsStore.save(key, DorbeTiaInputParams(false, Uri.fromFile(file)))
        // The route carries key.uuid, under which the params were just saved.
        rule.runOnUiThread { nav.navigate(DorbeTiaScreenDestination(key.uuid).route) }
    }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) { rule.waitForIdle(); condition() }

    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Whether the window, drawn, shows a face of the analysed photo (a magenta pixel). */
    private fun showsAFace(): Boolean {
        val view = rule.activity.window.decorView
        // The whole window is drawn by hand into a bitmap of its size, then every pixel is read
        // out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Only an exact Color.MAGENTA pixel counts as a face.
        return Color.MAGENTA in pixels
    }

    @Test
    fun aFailingServerShowsTheProblemWhoseRetryAnalyzesAgainAndNoFaceShowsTheNoPeopleDialog() {
        // One failure: the first analysis fails, and the retry then succeeds but finds no face in
        // the all-white photo.
        VeltenixServer.failNext(1)
        analyze(faces = 0)
        waitForText("The photo could not be analysed.")
        rule.onNodeWithText("Try again").performClick()
        waitForText("No face was found in this photo. Choose another one.")
    }

    @Test
    fun oneFaceStartsTheReshootAtOnceAndAFailedStartShowsTheProblemWhoseRetryStartsIt() {
        // With no profile the reshoot start fails; a profile created before the retry lets it
        // succeed.
        VeltenixServer.deleteAllProfiles()
        analyze(faces = 1)
        waitForText("The reshoot could not be started.")
        VeltenixServer.createProfile(listOf(byteArrayOf(1)), "MALE")
        // Counting reshoots before the retry shows that exactly one reshoot is created by it.
        val before = VeltenixServer.listReshoots().size
        rule.onNodeWithText("Try again").performClick()
        waitFor { nav.currentBackStack.value.any { it.destination.route == ReshootsScreen.route } }
        assertEquals(before + 1, VeltenixServer.listReshoots().size)
    }

    @Test
    fun severalFacesOpenTheChoiceWhoseContinueStartsAReshootAndOpensTheReshoots() {
        VeltenixServer.createProfile(listOf(byteArrayOf(1)), "MALE")
        val before = VeltenixServer.listReshoots().size
        analyze(faces = 2)
        // Two faces lead to the choice screen rather than straight to a reshoot.
        waitFor { nav.currentDestination?.route == ChooseFacesScreenDestination.route }
        // The preview draws the uploaded photo, which only the server holds.
        waitFor { showsAFace() }
        // Continue stays disabled until a face is chosen.
        rule.onNodeWithText("Continue").assertIsNotEnabled()
        rule.onNodeWithText("Face 2").performClick()
        rule.onNodeWithText("Continue").performClick()
        // (Unpaid, the session-start paywall may already show over them.)
        waitFor { nav.currentBackStack.value.any { it.destination.route == ReshootsScreen.route } }
        assertEquals(before + 1, VeltenixServer.listReshoots().size)
    }

    @Test
    fun withoutAProfileAnUnpaidContinueOpensTheFirstProfilePaywallWhosePurchaseGoesOnToChoosingGoodPhotos() {
        // No profile and no recorded purchase: Continue then leads to the paywall instead of a
        // reshoot.
        VeltenixServer.deleteAllProfiles()
        PlayBillingService.clear()
        analyze(faces = 2)
        waitForText("Face 2")
        rule.onNodeWithText("Face 2").performClick()
        rule.onNodeWithText("Continue").performClick()
        waitFor { nav.currentDestination?.route == Paywall01Destination.route }
        // Recording the purchase while the paywall shows moves on to choosing photos.
        PlayBillingService.recordPurchase("premium")
        waitFor { nav.currentDestination?.route == ChoosePhotosDestination.route }
        val uuid = nav.currentBackStackEntry!!.arguments!!.getString("uuid")!!
        // The chosen face is handed on: the choose-photos params, loaded under the route's uuid,
        // hold exactly one selected face.
        assertEquals(1, NavArgsStore.load(NavigationUniqueKey(uuid), ChoosePhotosInputParams.CREATOR).selectedFaces.size)
    }
}
