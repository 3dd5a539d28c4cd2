/*
 * Checks the screen for choosing a bad photo inside the running main activity under Robolectric,
 * working the system photo picker through the activity shadow. The test opens the screen in the
 * onboarding flow and then again outside it. It goes through the consent step and backs out of the
 * picker, then closes and checks that the onboarding instance is on top again. After that it
 * stores the consent directly and picks a real PNG. The last part finds the analysis screen on the
 * back stack and reads its parameters from NavArgsStore under that screen's uuid argument.
 */
package app.choosephoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.ChooseBadPhotoScreenDestination
import app.navigation.DorbeTiaScreenDestination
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
import veltenix.app.feature.veltenix.screens.dorbetia.DorbeTiaInputParams
import veltenix.app.ui.MainActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChooseBadPhotoTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The non-null assertion throws if the activity has not set up its navigation controller yet.
     */
    private val nav get() = rule.activity.navController!!

    /**
     * Navigation runs on the UI thread, and waitForIdle lets the new screen compose before the
     * test looks for its nodes.
     */
    private fun open(isOnboardingFlow: Boolean) {
        rule.runOnUiThread { nav.navigate(ChooseBadPhotoScreenDestination(isOnboardingFlow).route) }
        rule.waitForIdle()
    }

    /** The system picker opens and returns [photo] (none: the user backed out). */
    private fun pick(photo: Uri?) {
        // Waits up to 5 seconds for the screen to launch an activity for result, then answers that
        // launch. A null photo is sent back as RESULT_CANCELED, and any other photo as RESULT_OK
        // with the Uri as the intent data.
        val activity = shadowOf(rule.activity)
        rule.waitUntil(5_000) { activity.peekNextStartedActivityForResult() != null }
        val request = activity.nextStartedActivityForResult.intent
        activity.receiveResult(request, if (photo == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, Intent().setData(photo))
    }

    @Test
    fun consentOrGivenConsentOpensThePickerWhosePhotoGoesToTheAnalysisAndCloseGoesBack() {
        open(isOnboardingFlow = true)
        // The onboarding instance has no Close button, so its absence shows that the flag reached
        // the screen.
        rule.onNodeWithText("Close").assertDoesNotExist()
        // A second instance without onboarding is pushed on top of the first, which gives Close a
        // screen to return to.
        open(isOnboardingFlow = false)
        rule.onNodeWithText("Choose photo").performClick()
        // Ticks the single toggleable node, the consent checkbox, before continuing to the picker.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Tap to continue").performClick()
        pick(null)
        // Backing out of the picker leaves the screen in place, and Close pops it. The entry
        // underneath is the onboarding instance, so its isOnboardingFlow argument reads true.
        rule.onNodeWithText("Close").performClick()
        rule.waitForIdle()
        assertEquals(true, nav.currentBackStackEntry!!.arguments!!.getBoolean("isOnboardingFlow"))

        // With the consent already stored, pressing Choose photo goes straight to the picker
        // without the consent step.
        LegalRepository(rule.activity.application).setConsent(ConsentType.PRIVACY_POLICY_EMBEDDINGS, true)
        rule.onNodeWithText("Choose photo").performClick()
        // Writes a real 40 by 30 PNG to the cache so that the file Uri handed back by the picker
        // can be opened.
        val photo = File(rule.activity.cacheDir, "bad.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.let(Uri::fromFile)
        pick(photo)
        // Waits until the analysis route is on the back stack. The last matching entry carries the
        // uuid that keys its parameters in NavArgsStore.
        rule.waitUntil(5_000) { nav.currentBackStack.value.any { it.destination.route == DorbeTiaScreenDestination.route } }
        val analysis = nav.currentBackStack.value.last { it.destination.route == DorbeTiaScreenDestination.route }
        val key = NavigationUniqueKey(analysis.arguments!!.getString("uuid")!!)
        assertEquals(DorbeTiaInputParams(true, photo), NavArgsStore.load(key, DorbeTiaInputParams.CREATOR))
    }
}
