package dialogcontent

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dialog.ui.DialogResult
import navigation2.NavArgsStore
import navigation2.NavigationUniqueKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.ResultSink
import text.DialogText
import veltenix.app.R
import veltenix.app.core.ui.component.dialog.DialogInputParams

@RunWith(RobolectricTestRunner::class)
class DialogContentTest {
    @get:Rule
    val rule = createComposeRule()

    private val payload = DialogText(R.string.app_name)
    private val params = DialogInputParams(
        "delete-photo",
        DialogText(R.string.confirm_prompt_title),
        DialogText(R.string.confirm_prompt_message),
        DialogText(R.string.confirm_prompt_confirm),
        DialogText(R.string.confirm_prompt_dismiss),
        Color.Red.value.toLong(),
        null,
        payload,
    )

    @Test
    fun showsTheSavedParamsAndHandsConfirmAndCancelBackToTheScreenBelow() {
        val key = NavigationUniqueKey("8b2e")
        NavArgsStore.save(key, params)
        NavArgsStore.params.clear() // read back from the preferences, as in a new process
        lateinit var nav: NavHostController
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "screen") {
                composable("screen") {}
                composable("dialog") { DialogContent(key, ResultSink(nav, DialogContentTest::class.java, DialogResult::class.java)) }
            }
        }
        // What compose-destinations' ResultRecipient of the screen below reads.
        fun result(): DialogResult? = nav.currentBackStackEntry!!.savedStateHandle
            .get("compose-destinations@${DialogContentTest::class.java.name}@${DialogResult::class.java.name}@result")

        rule.runOnIdle { nav.navigate("dialog") }
        rule.onNodeWithText("Access to photos").assertExists()
        rule.onNodeWithText("Allow access to your photos to choose the ones to reshoot.").assertExists()
        rule.onNodeWithText("Not now").assertExists()
        rule.onNodeWithText("Allow").performClick()
        rule.runOnIdle {
            assertEquals("screen", nav.currentDestination!!.route)
            assertEquals(DialogResult("delete-photo", true, payload), result())
            nav.navigate("dialog")
        }
        rule.onNodeWithText("Not now").performClick()
        rule.runOnIdle {
            assertEquals("screen", nav.currentDestination!!.route)
            assertEquals(DialogResult("delete-photo", false, payload), result())
        }
    }

    @Test
    fun paramsWithoutTheOptionalPartsSurviveAParcel() {
        val bare = DialogInputParams("info", DialogText(R.string.app_name), null, null, null, null, null, null)
        val parcel = Parcel.obtain()
        bare.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(bare, DialogInputParams.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
