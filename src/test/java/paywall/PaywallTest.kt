/*
 * Opens the first paywall over MainActivity's start screen with saved input params, and walks
 * through its offer, its subscribe sheet and its close. waitForText polls for an exact node count,
 * so it can wait for text to appear or to vanish. The test records the opener's route before
 * navigating, then checks that Close returns there with PaywallResult.Cancelled in the opener's
 * saved state.
 */
package paywall

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import billing.PlayBillingService
import events.PaywallSubScreenSource
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paywalltype.PaywallType
import veltenix.app.feature.paywall.paywall01.Paywall01InputParams
import veltenix.app.ui.MainActivity

/** The paywall, opened over the start of the app with its input params; billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val nav get() = rule.activity.navController!!

    /**
     * Waits for exactly [count] nodes with [text], so count = 0 waits for the text to disappear.
     */
    private fun waitForText(text: String, count: Int = 1) =
        rule.waitUntil(20_000) { rule.waitForIdle(); rule.onAllNodesWithText(text).fetchSemanticsNodes().size == count }

    @Test
    fun theProductsPriceShowsInTheSheetWhichHidesAndCloseHandsBackCancelled() {
        PlayBillingService.clear()
        // Params are saved under "paywall", the last part of the route navigated to below, so the
        // screen finds them.
        NavArgsStore.save(NavigationUniqueKey("paywall"), Paywall01InputParams(PaywallSubScreenSource.SETTINGS, PaywallType.TRIAL, null))
        lateinit var opener: String
        rule.runOnUiThread {
            opener = nav.currentDestination!!.route!!
            nav.navigate("paywall01_screen/paywall")
        }
        waitForText("Try it free, then unlock unlimited reshoots.")
        // The product's price and period show in the offer as one text.
        rule.onNodeWithText("$4.99 (one month)").assertExists()
        rule.onNodeWithText("Continue").performClick()
        waitForText("Subscribe")
        rule.onNodeWithText("Subscribe").performClick()
        // A tap on the scrim above the sheet hides it.
        rule.onAllNodes(isRoot()).onLast().performTouchInput { click(Offset(centerX, 5f)) }
        // The tap goes to the last root at its horizontal centre and y = 5, near the top, where
        // the scrim lies above the sheet; Subscribe must then be gone.
        waitForText("Subscribe", count = 0)
        rule.onNodeWithText("Close").performClick()
        rule.waitForIdle()
        assertEquals(opener, nav.currentDestination!!.route)
        // Close hands back PaywallResult.Cancelled to the opener's entry under the paywall
        // destination's result key.
        assertEquals(PaywallResult.Cancelled, nav.currentBackStackEntry!!.savedStateHandle["compose-destinations@paywall.Paywall01Destination@paywall.PaywallResult@result"])
    }
}
