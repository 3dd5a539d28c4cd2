package app.settings

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import onboarding.OnboardingDestination
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paywall.PaywallResult
import routes.SettingsDestination
import veltenix.app.ui.MainActivity

/** The settings, opened from the app by their route. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun route() = rule.activity.navController!!.currentDestination!!.route

    /** The intent the last tap started, as "action data". */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.let { "${it.action} ${it.dataString}" }

    @Before
    fun openSettings() {
        rule.runOnIdle { rule.activity.navController!!.navigate(SettingsDestination.route) }
        rule.onNodeWithText("Settings").assertExists()
    }

    @Test
    fun showsTheVersionTogglesDebugAndEachActionOpensItsLinkMailDialogOrPaywall() {
        rule.onNodeWithText("1.0.0 (1)").assertExists()
        rule.onNode(isToggleable()).assertIsOff().performClick().assertIsOn()
        rule.onNodeWithText("Rate the app").performClick()
        rule.runOnIdle { assertEquals("${Intent.ACTION_VIEW} https://play.google.com/store/apps/details?id=veltenix.app", started()) }
        rule.onNodeWithText("Send feedback").performScrollTo().performClick()
        rule.runOnIdle { assertEquals("${Intent.ACTION_SENDTO} mailto:support@mail.example", started()) }
        rule.onNodeWithText("Open-source licences").performClick()
        rule.onNodeWithText("Apache License 2.0", substring = true).assertExists()
        rule.onNodeWithText("OK").performClick()
        // Unpaid: the account centre opens the paywall, and WebDav is hidden.
        rule.onNodeWithText("Account centre").performScrollTo().performClick()
        rule.runOnIdle {
            assertEquals("paywall01_screen/{uuid}", route())
            rule.activity.navController!!.navigateUp()
        }
        rule.onNodeWithText("WebDav settings").assertDoesNotExist()
        rule.runOnIdle {
            ViewModelProvider(rule.activity.navController!!.currentBackStackEntry!!)[SettingsViewModelLegacy::class.java]
                .onResult(PaywallResult.Purchased)
        }
        rule.onNodeWithText("Account centre").performScrollTo().performClick()
        rule.runOnIdle { assertEquals("${Intent.ACTION_VIEW} https://play.google.com/store/account/subscriptions", started()) }
        rule.onNodeWithText("WebDav settings").performScrollTo().performClick()
        rule.onNodeWithText("Sync to a WebDav server", substring = true).assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.runOnIdle { assertEquals(OnboardingDestination.route, route()) }
    }

    @Test
    fun appInfoCopyComesBackAsClipboardTextAndASnackbar() {
        rule.onNodeWithText("App info").performClick()
        rule.onNodeWithText("Copy").performClick()
        rule.onNodeWithText("Copied to the clipboard").assertExists()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("Veltenix 1.0.0 (1), user id: ", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(SettingsScreenDestination.route, route())
    }
}
