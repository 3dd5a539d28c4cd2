/*
 * Composes a ComposableBlockInvoker, given a price details state and the numbers 0 and 14,
 * directly inside a Compose test rule. It then checks that price and period are shown together as
 * one text.
 */
package app.veltenix.dispatch

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pricing.PriceDetailsState

@RunWith(RobolectricTestRunner::class)
class ComposableBlockInvokerTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun opId14ComposesThePriceDetails() {
        val block = ComposableBlockInvoker(PriceDetailsState("$9.99", "week"), 0, 14)
        // invoke takes the composer and an int, so it is called inside setContent with
        // currentComposer and 0.
        rule.setContent { block.invoke(currentComposer, 0) }
        // substring = true lets the node pass as long as its text contains the combined string.
        rule.onNodeWithText("$9.99 (week)", substring = true).assertIsDisplayed()
    }
}
