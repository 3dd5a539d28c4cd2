/*
 * Opens the legals route from whatever screen MainActivity starts on and checks the result handed
 * back to that screen. openConsent records the opener's route before navigating. openerResult
 * first asserts the app is back on that route, then reads the result the consent destination left
 * in the current entry's saved state under resultKey. The first test agrees and continues, and
 * expects PickResult(true) plus a stored privacy-policy-embeddings consent. The second points the
 * privacy-policy link at a local URL, follows it, then closes and expects no result.
 */
package biometricui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import consent.ConsentType
import legal.LegalRepository
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.remoteconfig.RemoteConfigPrefs
import legals.screen.PickResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import veltenix.app.App
import veltenix.app.ui.MainActivity

/** The biometric consent (the consent screen), opened from the screen on top as a screen opens the legals flow. */
@RunWith(RobolectricTestRunner::class)
class BiometricConsentTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Key the PickResult is read under; it must match the key the destination writes with, or
     * openerResult returns null even after a result.
     */
    private val resultKey = "compose-destinations@app.biometric.consent.BiometricConsentDestination@legals.screen.PickResult@result"

    private lateinit var opener: String

    private fun openConsent() {
        // Reading the route and navigating both happen on the UI thread, and the read comes first
        // so opener is the screen below the consent.
        rule.runOnUiThread {
            opener = rule.activity.navController!!.currentDestination!!.route!!
            rule.activity.navController!!.navigate("legals")
        }
        rule.waitForIdle()
    }

    private fun openerResult(): Any? {
        val navController = rule.activity.navController!!
        assertEquals(opener, navController.currentDestination!!.route)
        // Null means nothing was handed back, which is what a close should leave.
        return navController.currentBackStackEntry!!.savedStateHandle.get<Any>(resultKey)
    }

    /** Clicks the link [text] inside the text that holds it. */
    private fun clickLink(text: String) {
        // The link has no node of its own, so the click must land inside the node of the text that
        // holds it; performScrollTo brings that text on screen before its layout is read.
        val node = rule.onNode(hasText(text, substring = true))
        val layouts = mutableListOf<TextLayoutResult>()
        node.performScrollTo().performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // The click hits the centre of the link's first character: indexOf finds where [text]
        // starts in the laid-out string of the first layout.
        val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.indexOf(text))
        node.performTouchInput { click(box.center) }
    }

    @Test
    fun continueAfterAgreeingStoresTheConsentAndHandsItBack() {
        openConsent()
        // Continue starts disabled and is enabled only after the screen's single toggleable node
        // is clicked.
        rule.onNodeWithText("Tap to continue").assertIsNotEnabled()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Tap to continue").performClick()
        rule.waitForIdle()
        assertEquals(PickResult(true), openerResult())
        // The agreement is also persisted, as a new LegalRepository over the application reads it
        // back as accepted.
        assertTrue(LegalRepository(rule.activity.application).getConsent(ConsentType.PRIVACY_POLICY_EMBEDDINGS).isAccepted)
    }

    @Test
    fun closeHandsBackNothingAndTheLinkOpensThePrivacyPolicy() {
        // The local-config switch makes the locally stored privacy_policy_url count; commit writes
        // synchronously, so the value holds before the screen opens and reads it.
        RemoteConfigPrefs(rule.activity.application as App).prefs.edit()
            .putBoolean("local_config_enabled", true)
            .putString("privacy_policy_url", "https://example.org/privacy")
            .commit()
        openConsent()
        clickLink("Privacy Policy")
        rule.waitForIdle()
        val opened = shadowOf(rule.activity).nextStartedActivity
        // The link must start an ACTION_VIEW intent on exactly the configured URL.
        assertEquals(Intent.ACTION_VIEW to "https://example.org/privacy", opened.action to opened.dataString)
        rule.onNodeWithText("Close").performClick()
        rule.waitForIdle()
        assertNull(openerResult())
    }
}
