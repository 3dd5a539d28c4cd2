package veltenix.app.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.core.navigation.StartPointDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launchShowsTheStartPoint() {
        rule.onNodeWithText("Veltenix").assertExists()
        assertEquals(StartPointDestination.route, rule.activity.navController!!.currentDestination!!.route)
    }
}
