/*
 * Composes two invoker objects in one setContent, each called by hand with the current composer
 * and 0, and checks what they draw and report. ComposableLambdaInvoker gets a price state, the
 * number 23 and a Modifier. LegalsDeferredAction gets a flag, a title, a button label, a callback
 * that appends each ConsentAction to a list, a Modifier and 0.
 */
package app.veltenix.dispatch

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import consentstate.ConsentAction
import legals.screen.LegalsDeferredAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pricing.PriceDetailsState

/** The Java restart lambdas re-invoke their composables (price summary, paywall option). */
@RunWith(RobolectricTestRunner::class)
class RestartLambdaTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun restartLambdasComposeTheirTargets() {
        val actions = mutableListOf<ConsentAction>()
        rule.setContent {
            ComposableLambdaInvoker(PriceDetailsState("4.99 €", "week"), 0, 23, Modifier).invoke(currentComposer, 0)
            LegalsDeferredAction(true, "Accept terms", "Continue", { a: ConsentAction -> actions += a }, Modifier, 0)
                .invoke(currentComposer, 0)
        }
        rule.onNodeWithText("4.99 €").assertExists()
        // Here price and period come as separate texts, "4.99 €" and "/ week", unlike the single
        // "$9.99 (week)" text composed for 14.
        rule.onNodeWithText("/ week").assertExists()
        rule.onNodeWithText("Accept terms").assertExists()
        rule.onNodeWithText("Continue").assertIsEnabled().performClick()
        // One click must give exactly one ContinueClicked; a duplicate or any other action fails
        // the list comparison.
        assertEquals(listOf<ConsentAction>(ConsentAction.ContinueClicked), actions)
    }
}
