package biometricui

import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.remoteconfig.RemoteConfigPrefs
import legals.screen.PickResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import veltenix.app.App
import veltenix.app.ui.MainActivity

/** The biometric consent, opened from the screen on top as a screen opens the legals flow. */
@RunWith(RobolectricTestRunner::class)
class BiometricConsentTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val resultKey = "compose-destinations@app.biometric.consent.BiometricConsentDestination@legals.screen.PickResult@result"

    private lateinit var opener: String

    private fun openConsent() {
        rule.runOnUiThread {
            opener = rule.activity.navController!!.currentDestination!!.route!!
            rule.activity.navController!!.navigate("legals")
        }
        rule.waitForIdle()
    }

    private fun openerResult(): Any? {
        val navController = rule.activity.navController!!
        assertEquals(opener, navController.currentDestination!!.route)
        return navController.currentBackStackEntry!!.savedStateHandle.get<Any>(resultKey)
    }

    @Test
    fun continueAfterAgreeingHandsBackAcceptance() {
        openConsent()
        rule.onNodeWithText("Continue").assertIsNotEnabled()
        rule.onNodeWithText("I agree to the processing of my biometric data").performClick()
        rule.onNodeWithText("Continue").performClick()
        rule.waitForIdle()
        assertEquals(PickResult(true), openerResult())
    }

    @Test
    fun closeHandsBackNothingAndLinksOpenTheConfiguredDocuments() {
        RemoteConfigPrefs(rule.activity.application as App).prefs.edit()
            .putBoolean("local_config_enabled", true)
            .putString("terms_and_conditions_url", "https://example.org/terms")
            .putString("privacy_policy_url", "https://example.org/privacy")
            .commit()
        openConsent()
        rule.onNodeWithText("Terms of Use").performClick()
        rule.onNodeWithText("Privacy Policy").performClick()
        val opened = List(2) { shadowOf(rule.activity).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), opened.map { it.action })
        assertEquals(setOf("https://example.org/terms", "https://example.org/privacy"), opened.map { it.dataString }.toSet())
        rule.onNodeWithText("Close").performClick()
        rule.waitForIdle()
        assertNull(openerResult())
    }
}
