/*
 * Checks the gender screen, opened through NavArgsStore with one photo and no prior purchase. The
 * test drives it with taps and waits on the current route of the navigation controller. Remote
 * config prefs, with local config switched on, decide whether Continue shows a paywall. Pressing
 * Continue leads to profile creation or, with a paywall configured, to the paywall, and a purchase
 * there continues. Once the purchase is recorded, Continue skips the paywall altogether.
 */
package app.createprofile.gender

import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.nav.destinations.CreateProfileDestination
import app.nav.destinations.GenderDestination
import app.remoteconfig.RemoteConfigPrefs
import billing.PlayBillingService
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paywall.GenderPaywallTrigger
import profile.Gender
import veltenix.app.App
import veltenix.app.feature.createprofile.screens.createprofile.CreateProfileInputParams
import veltenix.app.feature.createprofile.screens.gender.GenderInputParams
import veltenix.app.ui.MainActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GenderTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val nav get() = rule.activity.navController!!

    private fun route() = nav.currentDestination!!.route

    @Before
    fun openUnpaid() {
        // Clears recorded purchases so that every test starts unpaid.
        PlayBillingService.clear()
        val key = NavigationUniqueKey("gender")
        // A one-byte file gives the photo Uri an existing target.
        val photo = Uri.fromFile(File(rule.activity.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1)) })
        rule.runOnUiThread {
            NavArgsStore.save(key, GenderInputParams(null, arrayListOf(photo), arrayListOf()))
            nav.navigate(GenderDestination(key).route)
        }
    }

    /**
     * Presses Continue and polls for up to 20 seconds, idling the UI each time, until the current
     * route matches.
     */
    private fun continueTo(route: String) {
        rule.onNodeWithText("Continue").performClick()
        rule.waitUntil(20_000) { rule.waitForIdle(); route() == route }
    }

    /**
     * Pops on the UI thread to get back to the gender screen between steps.
     */
    private fun back() = rule.runOnUiThread { nav.popBackStack() }

    @Test
    fun unpaidContinueGoesOnUnlessAPaywallIsConfiguredWhosePurchaseGoesOnAndBoughtGoesOnAtOnce() {
        val config = RemoteConfigPrefs(rule.activity.application as App).prefs
        // local_config_enabled makes the local prefs count as config. An empty paywall trigger
        // means Continue goes straight on.
        config.edit().putBoolean("local_config_enabled", true).putString(GenderPaywallTrigger.configKey, "").commit()
        rule.onNodeWithText("Female").performClick()
        continueTo(CreateProfileDestination.route)
        val uuid = nav.currentBackStackEntry!!.arguments!!.getString("uuid")!!
        // The chosen gender reaches the profile creation screen through NavArgsStore under that
        // screen's uuid.
        assertEquals(Gender.FEMALE, NavArgsStore.load(NavigationUniqueKey(uuid), CreateProfileInputParams.CREATOR).gender)
        back()

        // A trigger value of "trial" makes Continue open the paywall route instead.
        config.edit().putString(GenderPaywallTrigger.configKey, "trial").commit()
        continueTo("paywall01_screen/{uuid}")
        rule.onNodeWithText("Veltenix Premium").assertExists()
        // Recording the purchase is enough for the paywall to move on to profile creation without
        // any further tap.
        PlayBillingService.recordPurchase("premium")
        rule.waitUntil(20_000) { rule.waitForIdle(); route() == CreateProfileDestination.route }
        back()

        // Bought: on at once, the paywall is not shown.
        val shown = mutableListOf<String?>()
        // Records every destination reached from now on, so the check also sees a paywall that was
        // passed through briefly.
        rule.runOnUiThread { nav.addOnDestinationChangedListener { _, destination, _ -> shown += destination.route } }
        continueTo(CreateProfileDestination.route)
        assertFalse("paywall01_screen/{uuid}" in shown)
    }

    @Test
    fun dismissCloses() {
        // Close leaves the gender screen for whatever destination lies below it.
        rule.onNodeWithText("Close").performClick()
        rule.waitForIdle()
        assertNotEquals(GenderDestination.route, route())
    }
}
