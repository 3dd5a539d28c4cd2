/*
 * Drives the settings screen inside the launched main activity under Robolectric. Before each
 * test, onboarding is marked passed and recorded purchases are cleared. The session-start paywall
 * shown over home is then closed and settings are opened by taps. Results are read from the
 * intents the shadow application recorded, the nav controller's current route, the clipboard and
 * on-screen text. Purchases are held in PlayBillingService rather than in the activity, so tests
 * that need a paid user record one themselves.
 */
package app.settings

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.navigation.ReshootsScreen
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
import prefs.NavigationPrefs
import veltenix.app.App
import veltenix.app.ui.MainActivity
import java.time.Duration

/** The settings, opened by taps from home (onboarding passed, a profile made); unpaid unless a test buys. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var scenario: ActivityScenario<MainActivity>

    private lateinit var activity: MainActivity

    /**
     * Both non-null assertions throw if the activity has no nav controller yet or no destination
     * is shown.
     */
    private fun route() = activity.navController!!.currentDestination!!.route

    /** The intent the last tap started, as "action data". */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.let { "${it.action} ${it.dataString}" }

    @Before
    fun openSettingsFromHome() {
        // This runs before launch, so a purchase recorded by an earlier test cannot make the user
        // paid and remove the paywall that the wait below depends on.
        PlayBillingService.clear()
        // With both onboarding flags set before launch, the activity starts on home rather than on
        // onboarding.
        NavigationPrefs(app as App).apply { getStartedScreenPassed = true; createProfileScreenPassed = true }
        // onActivity runs once the activity is up, so `activity` is set before route() reads its
        // nav controller.
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        // Unpaid, the session-start paywall shows over home.
        rule.waitUntil(20_000) {
            // Each poll advances the paused main looper by 100 ms so delayed work can run; without
            // this the paywall would not appear and the wait would time out after 20 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodesWithText("Veltenix Premium").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Settings").performClick()
        // The version label marks settings as open; AppUtilsTest reads the same version name 1.0.0
        // and code 1 from the app.
        rule.onNodeWithText("1.0.0 (1)").assertExists()
    }

    @After
    fun close() = scenario.close()

    @Test
    fun showsTheVersionTogglesDebugAndEachActionOpensItsLinkMailDialogOrPaywall() {
        // onNode requires exactly one match, so this relies on the debug switch being the only
        // toggleable node in settings.
        rule.onNode(isToggleable()).assertIsOff().performClick().assertIsOn()
        rule.onNodeWithText("Rate the app").performClick()
        // runOnIdle waits for the tap's work to finish, and started() consumes that intent, so the
        // next check sees only the next tap's intent.
        rule.runOnIdle { assertEquals("${Intent.ACTION_VIEW} https://play.google.com/store/apps/details?id=veltenix.app", started()) }
        rule.onNodeWithText("Send feedback").performScrollTo().performClick()
        rule.runOnIdle { assertEquals("${Intent.ACTION_SENDTO} mailto:support@mail.example", started()) }
        rule.onNodeWithText("Open-source licences").performClick()
        rule.onNodeWithText("Apache License 2.0", substring = true).assertExists()
        rule.onNodeWithText("OK").performClick()
        // Unpaid: the account centre opens the paywall, and WebDav is hidden.
        rule.onNodeWithText("Account centre").performScrollTo().performClick()
        // The route is the destination pattern, with its {uuid} placeholder still in place, not
        // the filled-in path.
        rule.runOnIdle { assertEquals("paywall01_screen/{uuid}", route()) }
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("WebDav settings").assertDoesNotExist()
        // A purchase in the settings' paywall comes back to them: WebDav shows.
        rule.onNodeWithText("Account centre").performScrollTo().performClick()
        // The purchase is recorded while the paywall is on screen and nothing on it is tapped; the
        // recording alone returns the app to settings.
        PlayBillingService.recordPurchase("premium")
        rule.onNodeWithText("WebDav settings").performScrollTo().performClick()
        rule.onNodeWithText("Sync to a WebDav server", substring = true).assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.runOnIdle { assertEquals(ReshootsScreen.route, route()) }
    }

    @Test
    fun aSubscribedUserSeesWebDavAtOnceAndTheAccountCentreOpensTheSubscriptions() {
        // Setup has already opened settings while unpaid, so the test goes back and reopens them
        // to get the paid layout.
        PlayBillingService.recordPurchase("premium")
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("WebDav settings").performScrollTo().assertExists()
        rule.onNodeWithText("Account centre").performScrollTo().performClick()
        // Once paid, the account centre leaves the app for the store's subscriptions page instead
        // of opening the paywall.
        rule.runOnIdle { assertEquals("${Intent.ACTION_VIEW} https://play.google.com/store/account/subscriptions", started()) }
    }

    @Test
    fun appInfoCopyComesBackAsClipboardTextAndASnackbar() {
        rule.onNodeWithText("App info").performClick()
        rule.onNodeWithText("Copy").performClick()
        rule.onNodeWithText("Copied to the clipboard").assertExists()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The copied line carries the same version name and code that settings displays.
        assertEquals("Veltenix 1.0.0 (1), user id: ", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(SettingsScreenDestination.route, route())
    }
}
