/*
 * Drives the debug menu's config editor in a Robolectric activity: it builds a config repository
 * over fixed remote values and the app's local prefs, shows the screen with a view model over
 * both, then edits one key and checks when a layered provider answers with the local value.
 */
package veltenix.app.feature.debugmenu

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.config.ConfigRepository
import app.config.RemoteConfigStore
import app.flow.RemoteConfigProvider
import app.remoteconfig.RemoteConfigPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import concurrency.AppDispatchers
import config.LayeredConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import veltenix.app.App

/** The debug menu's activity with its config editor. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    @get:Rule
    val rule = createAndroidComposeRule<DebugMenuActivity>()

    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun listsTheKeysEditsABooleanAndTheOverrideCountsWhileLocalConfigIsOn() {
        rule.onNodeWithText("Debug menu").assertExists()
        val local = RemoteConfigPrefs(rule.activity.application as App)
        val values = mapOf("ios_paywall" to "true", "experiment_x" to "1", "dark_mode" to "false", "title" to "Hi")
        val repository = ConfigRepository(AppDispatchers(), RemoteConfigStore(FirebaseRemoteConfig(values)), local)
        // setContent must run on the main thread, so the view model and the screen are both made
        // there.
        rule.runOnUiThread {
            val viewModel = DebugMenuViewModel(repository, local)
            rule.activity.setContent { DebugMenuScreen(viewModel) }
        }
        waitFor("dark_mode")
        rule.onNodeWithText("title").assertExists()
        // Of the four remote keys, the editor is expected to list only dark_mode and title.
        rule.onNodeWithText("ios_paywall").assertDoesNotExist()
        rule.onNodeWithText("experiment_x").assertDoesNotExist()
        rule.onNodeWithText("dark_mode").performClick()
        waitFor("Remote")
        // dark_mode starts off because its remote value is "false"; turning it on stores "true" in
        // the local prefs.
        rule.onNode(isToggleable()).assertIsOff().performClick()
        rule.waitUntil(5_000) { local.getString("dark_mode") == "true" }
        val provider = LayeredConfigProvider(RemoteConfigProvider(values), local)
        // Saving the override alone does not change what the layered provider answers.
        assertEquals("false", provider.lookup("dark_mode"))
        waitFor("Back")
        rule.onNodeWithText("Back").performClick()
        // Back on the list, the first switch starts off, and once it is on the same provider
        // returns the stored override.
        rule.onNode(isToggleable()).assertIsOff().performClick()
        assertEquals("true", provider.lookup("dark_mode"))
    }
}
