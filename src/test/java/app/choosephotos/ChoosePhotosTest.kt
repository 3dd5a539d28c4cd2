/*
 * Checks the photo list screen: each photo returned by the picker goes through a face check, and
 * only photos with one face reach the next screen. Test photos are PNG files drawn in the cache,
 * and the picker's answer is a ClipData of their Uris delivered through the activity shadow. The
 * screen gets its input from NavArgsStore under a fixed key before navigation. Its output is read
 * back from NavArgsStore under the uuid argument of the gender destination. Native graphics mode
 * makes the drawn pixels real, so the face check has actual image content to read.
 */
package app.choosephotos

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.util.Size
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.face.FaceBox
import app.nav.destinations.ChoosePhotosDestination
import app.nav.destinations.GenderDestination
import consent.ConsentType
import legal.LegalRepository
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import profile.UploadedBadPhotoInfo
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import veltenix.app.feature.createprofile.screens.gender.GenderInputParams
import veltenix.app.ui.MainActivity
import java.io.File

/** Photos come from the system picker (its answer given here); faces are magenta blocks to the face check. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChoosePhotosTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val nav get() = rule.activity.navController!!

    /**
     * Draws a white 100 by 60 bitmap with one 20 by 30 magenta block per face, each block shifted
     * 40 px right. For faces = 2 the blocks cover x 10 to 30 and x 50 to 70, so both fit inside
     * the 100 px width.
     */
    private fun photo(name: String, faces: Int): Uri {
        val bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        repeat(faces) { canvas.drawRect(Rect(10 + 40 * it, 10, 30 + 40 * it, 40), Paint().apply { color = Color.MAGENTA }) }
        val file = File(rule.activity.cacheDir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The system picker returns [uris]. */
    private fun pick(vararg uris: Uri) {
        val activity = shadowOf(rule.activity)
        // The UI is idled on each poll so that the button click can get as far as launching the
        // picker. The 20 second limit leaves room for the face check.
        rule.waitUntil(20_000) { rule.waitForIdle(); activity.peekNextStartedActivityForResult() != null }
        // The first Uri seeds the ClipData and the rest are added as items, so at least one Uri
        // must be passed or uris[0] throws.
        val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
    }

    /**
     * Counts nodes labelled Good photo, which appear only once a photo has passed the face check.
     */
    private fun waitForGoodPhotos(count: Int) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Good photo").fetchSemanticsNodes().size == count }

    @Test
    fun consentThenPickedPhotosAreCheckedAndOnlyTheGoodOnesGoOn() {
        val good = (1..5).map { photo("good$it", 1) }
        // The input parameters are saved under this key before navigating, and the destination
        // route carries the key so the screen can load them.
        val key = NavigationUniqueKey("choose-photos")
        rule.runOnUiThread {
            NavArgsStore.save(key, ChoosePhotosInputParams(UploadedBadPhotoInfo("bad", Size(100, 60)), arrayListOf(FaceBox(Rect(1, 1, 9, 9)))))
            nav.navigate(ChoosePhotosDestination(key).route)
        }
        rule.onNodeWithText("Add photos").performClick()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Tap to continue").performClick()
        // Four one-face photos plus one with two faces, all sent in a single picker answer.
        pick(*good.take(4).toTypedArray(), photo("group", 2))
        waitForGoodPhotos(4)
        // The two-face photo stays in the list with a label. Tapping it opens the several-faces
        // dialog, and Got it closes that dialog.
        rule.onNodeWithText("2 faces found").performScrollTo().performClick()
        rule.onNodeWithText("Several faces found").assertExists()
        rule.onNodeWithText("Got it").performClick()

        // Once the consent is given, the picker opens at once; a photo already listed is skipped.
        LegalRepository(rule.activity.application).setConsent(ConsentType.PRIVACY_POLICY_EMBEDDINGS, true)
        rule.onNodeWithText("Add photos").performClick()
        // good[0] is already in the list, so only good[4] is added and the good count goes from 4
        // to 5.
        pick(good[0], good[4])
        waitForGoodPhotos(5)
        // Six Remove buttons: five good photos and the two-face photo.
        rule.onAllNodesWithText("Remove").assertCountEquals(6)
        // Index 4 is the two-face photo, because good[4] was added after it. Removing it makes the
        // 2 faces found label disappear.
        rule.onAllNodesWithText("Remove")[4].performScrollTo().performClick()
        rule.onNodeWithText("2 faces found").assertDoesNotExist()

        rule.onNodeWithText("Continue").performClick()
        rule.waitForIdle()
        assertEquals(GenderDestination.route, nav.currentDestination!!.route)
        val uuid = nav.currentBackStackEntry!!.arguments!!.getString("uuid")!!
        // Only the five one-face Uris are passed on, in the order they were picked.
        assertEquals(good, NavArgsStore.load(NavigationUniqueKey(uuid), GenderInputParams.CREATOR).goodPhotoUris)
    }
}
