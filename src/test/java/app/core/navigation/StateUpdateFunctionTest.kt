/*
 * Runs StateUpdateFunction with different case numbers against several state types and checks what
 * each case returns. Covered are page marking on a VeltenixStateChange, paywall and photo-upload
 * state, nav argument types, integer results, save-button state on a VeltenixUiState, and drawing
 * corner brackets on a canvas.
 */
package app.core.navigation

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import model.ReshootUriHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import paywallstate.PaywallState
import photo.PhotoUploadState
import reshootpages.VeltenixPage
import reshootpages.VeltenixStateChange
import reshootpages.VeltenixSubpage
import reshootui.SaveButtonState
import reshootui.VeltenixUiState
import text.DialogText
import veltenix.app.R

@RunWith(RobolectricTestRunner::class)
class StateUpdateFunctionTest {
    /**
     * A page with two subpages, both unmarked. Each call builds a fresh but equal page, so the
     * results can be compared with assertEquals.
     */
    private fun page() = VeltenixPage("t", false, "p", listOf(VeltenixSubpage(listOf("a"), false, "b"), VeltenixSubpage(listOf("c"), false, "d")))

    @Test
    fun stateReducers() {
        val state = VeltenixStateChange(listOf(page(), page()), 1, 1, true, false)
        // Case 2 marks only the second subpage of the page at index 1 and sets both flags to true.
        // The page at index 0 is left equal to a fresh page.
        val marked = StateUpdateFunction(2)(state) as VeltenixStateChange
        assertEquals(listOf(false, true), marked.thumbnails[1].subpages.map { it.isMarked })
        assertEquals(page(), marked.thumbnails[0])
        assertEquals(true to true, marked.isToggled to marked.newista_dataEntered)
        val elsewhere = state.copy(newItemIndex = 0)
        // With newItemIndex moved to 0, case 2 has nothing to change and returns the same
        // instance.
        assertSame(elsewhere, StateUpdateFunction(2)(elsewhere))
        assertEquals(false, (StateUpdateFunction(1)(state) as VeltenixStateChange).isToggled)
        // Case 10 sets the paywall flag and case 12 clears it.
        assertEquals(PaywallState(true), StateUpdateFunction(10)(PaywallState(false)))
        assertEquals(PaywallState(false), StateUpdateFunction(12)(PaywallState(true)))
        val uri = Uri.parse("content://photos/1")
        // Case 14 keeps the Uri, replaces the dialog text with the my_current_face string and
        // clears the flag.
        assertEquals(PhotoUploadState(uri, DialogText(R.string.my_current_face), false), StateUpdateFunction(14)(PhotoUploadState(uri, DialogText(0), true)))
    }

    @Test
    fun navArgumentKindsSetStringAndTheOnboardingFlagBoolean() {
        // Case 23 gives the uuid argument the string nav type of the destinations library.
        assertSame(DestinationsStringNavType, navArgument("uuid") { StateUpdateFunction(23)(this) }.argument.type)
        // The route "choose_bad_photo_screen/true" must parse back to a Boolean.
        assertEquals(true, navArgument("isOnboardingFlow") { StateUpdateFunction(24)(this) }.argument.type.parseValue("true"))
    }

    @Test
    fun halvingAndNegation() {
        // Case 5 halves toward zero (7 to 3, -7 to -3) and case 8 turns 5 into -5. Case 7 returns
        // Int.MIN_VALUE for Int.MIN_VALUE.
        assertEquals(listOf(3, -3, -5, Int.MIN_VALUE), listOf(StateUpdateFunction(5)(7), StateUpdateFunction(5)(-7), StateUpdateFunction(8)(5), StateUpdateFunction(7)(Int.MIN_VALUE)))
    }

    @Test
    fun saveButtonFollowsTheSelectedItemAndUnknownKindsMarkSaved() {
        // Item 0 is a ReshootUriHolder and item 1 a plain string, and selectedIndex starts at 0.
        val state = VeltenixUiState(listOf(ReshootUriHolder("content://s/0"), "pending"), 0, SaveButtonState.DISABLED, true, false)
        // Case 27 enables saving when the selected item is a ReshootUriHolder, and disables it
        // again when the selection moves to the string.
        assertEquals(SaveButtonState.READY_TO_SAVE, (StateUpdateFunction(27)(state) as VeltenixUiState).saveButtonState)
        assertEquals(SaveButtonState.DISABLED, (StateUpdateFunction(27)(state.copy(selectedIndex = 1, saveButtonState = SaveButtonState.READY_TO_SAVE)) as VeltenixUiState).saveButtonState)
        assertEquals(false, (StateUpdateFunction(28)(state) as VeltenixUiState).isSaving)
        // Case 29 and the unknown case -1 both set isSaved.
        assertEquals(listOf(true, true), listOf(29, -1).map { (StateUpdateFunction(it)(state) as VeltenixUiState).isSaved })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bracketsAreDrawnInTheCorners() {
        // A density of 1 makes dp equal to px. A pixel value of -1 is opaque white and 0 is fully
        // transparent.
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap.asImageBitmap()), Size(200f, 100f)) { StateUpdateFunction(22)(this) }
        // Arms run 30 px (30% of the shorter side) along each edge from each corner; the middle stays empty.
        assertEquals(listOf(-1, -1, 0), listOf(bitmap.getPixel(0, 20), bitmap.getPixel(180, 99), bitmap.getPixel(100, 50)))
    }
}
