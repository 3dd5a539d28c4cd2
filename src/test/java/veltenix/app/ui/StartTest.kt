package veltenix.app.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import app.navigation.ReshootsScreenDestination
import onboarding.OnboardingDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.NavigationPrefs
import veltenix.app.App

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aFirstRunRoutesFromTheStartPointToTheOnboarding() {
        rule.onNodeWithText("Blink-free photos").assertExists()
        assertEquals(OnboardingDestination.route, rule.activity.navController!!.currentDestination!!.route)
    }

    @Test
    fun oncePassedTheOnboardingIsNotShownAgain() {
        NavigationPrefs(RuntimeEnvironment.getApplication() as App).getStartedScreenPassed = true
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitForIdle()
            scenario.onActivity {
                assertEquals(ReshootsScreenDestination.route, it.navController!!.currentDestination!!.route)
            }
        }
    }
}
