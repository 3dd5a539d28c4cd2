/*
 * Opens a dialog from whatever screen MainActivity starts on through EventTracker.showDialog, and
 * reads the DialogResult handed back to that screen. showDialog records the opener's route. result
 * first asserts the app is back on it before reading the saved-state entry, so a result left on
 * the wrong entry fails. The same payload must come back unchanged in both the confirm and the
 * cancel result. A second test writes DialogInputParams with only its required parts to a parcel
 * and reads it back through its CREATOR.
 */
package dialogcontent

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ramcosta.composedestinations.result.EmptyResultRecipient
import app.core.navigation.DialogDestination
import dialog.ui.DialogResult
import dialogs.EventTracker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.DialogText
import veltenix.app.R
import veltenix.app.core.ui.component.dialog.DialogInputParams
import veltenix.app.ui.MainActivity

/** The screen on top opens a dialog with showDialog and gets its answer back. */
@RunWith(RobolectricTestRunner::class)
class DialogContentTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Payload passed with each dialog and expected back unchanged in its result.
     */
    private val payload = DialogText(R.string.app_name)

    private lateinit var opener: String

    private fun showDialog() = rule.runOnUiThread {
        val nav = rule.activity.navController!!
        opener = nav.currentDestination!!.route!!
        // Navigators.ofCurrentScreen builds the navigator for the current back stack entry, so the
        // dialog is opened from the screen whose route was just recorded.
        EventTracker(Navigators.ofCurrentScreen(nav), EmptyResultRecipient<DialogDestination, DialogResult>()).showDialog(
            "delete-photo",
            DialogText(R.string.confirm_prompt_title),
            DialogText(R.string.confirm_prompt_message),
            DialogText(R.string.confirm_prompt_confirm),
            DialogText(R.string.confirm_prompt_dismiss),
            Color.Red.value.toLong(),
            null,
            payload,
        )
    }

    /** What the screen's ResultRecipient<DialogDestination, DialogResult> reads. */
    private fun result(): DialogResult? = rule.runOnIdle {
        val nav = rule.activity.navController!!
        assertEquals(opener, nav.currentDestination!!.route)
        nav.currentBackStackEntry!!.savedStateHandle
            .get("compose-destinations@app.core.navigation.DialogDestination@dialog.ui.DialogResult@result")
    }

    @Test
    fun showDialogOpensTheDialogAndConfirmAndCancelComeBackToTheScreen() {
        showDialog()
        // These texts come from the confirm_prompt resources passed to showDialog.
        rule.onNodeWithText("Access to photos").assertExists()
        rule.onNodeWithText("Allow access to your photos to choose the ones to reshoot.").assertExists()
        rule.onNodeWithText("Allow").performClick()
        assertEquals(DialogResult("delete-photo", true, payload), result())
        // The dialog is opened again from the same screen, so opener stays the same and the result
        // now read is the cancel one under the same key.
        showDialog()
        rule.onNodeWithText("Not now").performClick()
        assertEquals(DialogResult("delete-photo", false, payload), result())
    }

    @Test
    fun paramsWithoutTheOptionalPartsSurviveAParcel() {
        val bare = DialogInputParams("info", DialogText(R.string.app_name), null, null, null, null, null, null)
        val parcel = Parcel.obtain()
        bare.writeToParcel(parcel, 0)
        // The position is reset to 0 after writing; otherwise createFromParcel would start reading
        // at the end of the data.
        parcel.setDataPosition(0)
        assertEquals(bare, DialogInputParams.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
