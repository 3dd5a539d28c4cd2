/*
 * Lays out a row of photos and runs the choose-bad-photo screen's effects. PhotoList draws each
 * uri through dispatcher's show, marking those found in state.selected. ChooseBadPhotoRoute
 * registers the photo picker, whose result goes to the view model through ResultForwarder. In one
 * LaunchedEffect it then collects viewModel.effects with the lifecycle owner and hands each one to
 * a NavigationHandler that holds both the picker and the navigator.
 */
@file:JvmName("DialogDispatcher")
@file:JvmMultifileClass

package dialogs

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.choosephoto.ChooseBadPhotoViewModel
import app.choosephoto.NavigationHandler
import app.choosephoto.ResultForwarder
import app.choosephoto.StateCollector
import app.createphoto.choosephoto.ChoosePhotoNavigation
import contract.ReshootStateChange
import dispatcher.show
import photolist.PhotoListState
import sources.DialogSource

/** The photos in a row; a click on one passes it to actionListener. */
@Composable
fun PhotoList(state: PhotoListState, actionListener: (Uri) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A uri's presence in state.selected decides its border; each tile is 96 dp square, and a
        // click reports that tile's own uri.
        state.photos.forEach { uri -> show(uri, DialogSource.GALLERY, uri in state.selected, { actionListener(uri) }, Modifier.size(96.dp)) }
    }
}

/** The choose-bad-photo screen's effects (with the photo picker they may open), carried out through the navigator. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ChooseBadPhotoRoute(viewModel: ChooseBadPhotoViewModel, navigator: ChoosePhotoNavigation) {
    // The launcher is registered during composition, before the effect runs, so the handler built
    // below gets a launcher that is already bound.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), ResultForwarder(viewModel, 0))
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, collection starts once when the route enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        val handler = NavigationHandler(picker, navigator)
        // Every effect is cast to ReshootStateChange, so an effect of any other type throws
        // ClassCastException here.
        val block: suspend (Any?) -> Unit = { handler.handle(it as ReshootStateChange) }
        StateCollector(viewModel.effects, lifecycleOwner, block as (Any?, Any?) -> Any?).run { collect() }
    }
}
