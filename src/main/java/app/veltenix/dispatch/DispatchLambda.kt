/*
 * DispatchLambda is one callable whose body is chosen by kind: each branch casts the captured
 * value and the argument to the types that branch needs. The branches then forward an event to a
 * handler, write a state holder, set up a navigation pop, or return a changed copy of a screen
 * state. Branches run only for their side effect and return Unit, while transform branches return
 * the new value. If kind and captured types do not match, the casts throw ClassCastException.
 */
package app.veltenix.dispatch

import L0.j_2
import L0.u_2
import actionevents.StateEvent
import actions.ActionListener
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.a
import androidx.compose.ui.focus.b_2
import animation.TransitionScope
import app.screen.ChooseFacesState
import app.screen.SelectableFace
import com.ramcosta.composedestinations.utils.navGraph
import dialog.ui.DialogResult
import effects.NavDisposable
import events.EventHandler
import eventtypes.ScreenAction
import focus.FocusHolder
import app.createprofile.gender.GenderViewModel
import genderscreen.PaywallResultReceived
import genderscreen.GenderState
import items.Item
import layout.LayoutState
import legals.LegalsNavigator
import legalsevents.BooleanAction
import legalsevents.DialogResultAction
import app.face.FaceBox
import profile.Gender
import model.ReshootResult
import model.ReshootUriHolder
import app.nav.bindings.DialogScreenBindings
import app.nav.bindings.PaywallBindings
import app.nav.bindings.ScreenBindings
import navhost.NavController
import navigation.NavigationSafeBuilder
import network.NetworkScope
import paywall.PaywallResult
import paywallstate.PaywallState
import photoitems.Pending
import photoentries.PhotoEntry
import photoitems.GoodPhoto
import choosephotosui.ChoosePhotosState
import requests.Dispatcher
import requeststate.DialogRequestEvent
import reshootutils.isRedoAvailable
import reshootutils.isUndoAvailable
import screen.ScreenEventHandler
import screenevents.ScreenEvent
import profileui.ResultAction
import transitions.TextSource
import transitions.TextSourceOther

/** One function object shared by several UI lambdas; [kind] picks the body and [captured] is its captured value. */
class DispatchLambda(
    private val captured: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 0 to 24 each have a branch; any other value, negatives included, falls to the else
     * branch.
     */
    override operator fun invoke(`p`: Any?): Any? = when (kind) {
        0 -> { (captured as CreateProfileViewModel).onEvent(ResultAction(`p` as DialogResult)); Unit }
        // Kinds 1 to 3 differ only in the bindings type they cast to and the number given to
        // NavigationRouteBuilder; each pops up to its controller's nav graph.
        1 -> { `p` as NavigationSafeBuilder; `p`.popUpTo((captured as ScreenBindings).navController.navGraph, NavigationRouteBuilder(5)); Unit }
        2 -> { `p` as NavigationSafeBuilder; `p`.popUpTo((captured as PaywallBindings).navController.navGraph, NavigationRouteBuilder(6)); Unit }
        3 -> { `p` as NavigationSafeBuilder; `p`.popUpTo((captured as DialogScreenBindings).navController.navGraph, NavigationRouteBuilder(7)); Unit }
        4 -> { (captured as GenderViewModel).onEvent(PaywallResultReceived(`p` as PaywallResult)); Unit }
        // The gender becomes the captured value, the good photo uris are kept, and the third field
        // is set to true.
        5 -> { `p` as GenderState; GenderState(captured as Gender, `p`.goodPhotoUris, true) }
        6 -> { (captured as TextSource).build(`p` as TransitionScope) }
        7 -> { (captured as TextSourceOther).build(`p` as TransitionScope) }
        // The argument is ignored; a new NavDisposable is built around the captured controller
        // each call.
        8 -> { NavDisposable(captured as NavController, 5) }
        9 -> { (captured as ActionListener).onEvent(`p` as StateEvent); Unit }
        10 -> { (captured as ScreenEventHandler).onEvent(`p` as ScreenEvent); Unit }
        11 -> { ((captured as FocusHolder) as b_2).a(8, true, true); Unit }
        12 -> { (captured as EventHandler).onEvent(`p` as ScreenAction); Unit }
        // Writing value on a Compose MutableState notifies anything reading it, so this assignment
        // is what pushes the new layout to readers.
        13 -> { (captured as MutableState<LayoutState>).value = `p` as LayoutState; Unit }
        // The Boolean is wrapped in a BooleanAction before being handed to the captured function.
        14 -> { (captured as (Any?) -> Any?).invoke(BooleanAction(`p` as Boolean)); Unit }
        15 -> { (captured as LegalsNavigator).onEvent(DialogResultAction(`p` as DialogResult)); Unit }
        // The argument is only type-checked; the captured scope is returned in its place.
        16 -> { `p` as NetworkScope; captured as NetworkScope }
        17 -> { (captured as MutableFloatState).floatValue = `p` as Float; Unit }
        18 -> { (captured as Dispatcher).onEvent(DialogRequestEvent(`p` as DialogResult)); Unit }
        // Each item is selected only when its id equals the captured item's id; for ids 1, 2 and 3
        // with captured id 2, only item 2 ends up selected.
        19 -> { `p` as PaywallState; `p`.copy(items = `p`.items.map { it.copy(isSelected = it.id == (captured as Item).id) }) }
        20 -> { `p` as j_2; u_2.d(`p`, captured as String); u_2.e(`p`, 5); Unit }
        // Only faces equal to the captured box are marked selected, and Continue is switched on.
        21 -> { `p` as ChooseFacesState; `p`.copy(
            selectableFaces = `p`.selectableFaces.map { SelectableFace(it.face, captured as FaceBox == it.face) },
            isContinueButtonEnabled = true,
        ) }
        // The flag lives in a Ref shared with the code that created this lambda, so that code sees
        // the true after this runs.
        22 -> { (captured as kotlin.jvm.internal.Ref.BooleanRef).element = true; Unit }
        // Sample uris are replaced by those of the captured result, and the undo and redo flags
        // are taken from it.
        23 -> { `p` as reshootui.VeltenixUiState; (captured as ReshootResult).let { veltenixResult ->
            val e = veltenixResult.samples
            `p`.copy(
                sampleUris = e,
                saveState = when (`p`.saveState) {
                    // A save already in progress keeps its state, so a new result does not
                    // interrupt it.
                    reshootui.SaveState.IN_PROGRESS -> reshootui.SaveState.IN_PROGRESS
                    else -> if (e[`p`.selectedIndex] is ReshootUriHolder)
                        reshootui.SaveState.READY_TO_SAVE else reshootui.SaveState.DISABLED
                },
                canUndo = veltenixResult.isUndoAvailable(),
                canRedo = veltenixResult.isRedoAvailable(),
                canReplaceSample = e[`p`.selectedIndex] is ReshootUriHolder,
            )
        } }
        // Each captured uri is appended after the existing photos as a Pending entry.
        24 -> { `p` as ChoosePhotosState; `p`.copy(photos = `p`.photos + (captured as ArrayList<Uri>).map { PhotoEntry(it, Pending) }) }
        else -> { `p` as ChoosePhotosState
            // Every entry equal to the captured one is removed, not just the first.
            val photos = `p`.photos.filter { it != captured as PhotoEntry }
            // The limit is recounted from GoodPhoto entries; with maxPhotos 5, removing one of
            // five good photos leaves 4, so isLimitReached turns false.
            `p`.copy(photos = photos, isLimitReached = photos.count { it.status is GoodPhoto } >= `p`.maxPhotos)
        }
    }
}
