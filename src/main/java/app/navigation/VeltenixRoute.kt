/*
 * Shows one reshoot's samples and lets the user pick one, compare it with the original photo,
 * share it or delete samples. VeltenixRoute reads state from VeltenixViewModel and turns its side
 * effects into a dialog, a message, a share or leaving. It also hands dialog answers back to the
 * view model. Photo loads each image in a coroutine with produceState. The navigator must also be
 * ActivityDialogBindings. The selected sample is state.items[state.result] when that item is a
 * ReshootUriHolder; any other item shows a spinner in its thumbnail.
 */
package app.navigation

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.bindings.ActivityDialogBindings
import app.veltenix.VeltenixScreen
import app.veltenix.VeltenixSideEffect
import app.veltenix.VeltenixViewModel
import app.veltenix.shareFile
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import dialog.ui.DialogResult
import dialogs.showDialog
import imaging.DialogDispatcher
import model.ReshootStatus
import model.ReshootUriHolder
import text.DialogText
import veltenix.app.R

/** The reshoot screen: the reshoot's samples (or that it is being made or failed), and what to do with them. */
@Suppress("UNCHECKED_CAST")
@Composable
fun VeltenixRoute(navigator: VeltenixScreen) {
    val viewModel = hiltViewModel<VeltenixViewModel>()
    val state by viewModel.state.flow.collectAsState()
    val bindings = navigator as ActivityDialogBindings
    val context = LocalContext.current
    // Holds a string resource id shown at the bottom; the unsupported-device and share-error
    // effects set it, and nothing here clears it, so the latest message stays.
    var message by remember { mutableStateOf<Int?>(null) }
    // A local toggle set by the original-photo button: while true, the large photo shows
    // viewModel.originalUri instead of the selected sample.
    var showOriginal by remember { mutableStateOf(false) }
    // Keyed on Unit, so the collector starts once when the route enters composition and runs until
    // it leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (val sideEffect = effect as VeltenixSideEffect) {
                // The exit dialog's id lets onDialogResult tell its answer apart from the
                // delete-all dialog's.
                VeltenixSideEffect.ShowCancel -> bindings.showDialog(
                    VeltenixViewModel.EXIT_DIALOG, DialogText(R.string.reshoot_exit_title), DialogText(R.string.reshoot_exit_message),
                    DialogText(R.string.reshoot_leave), DialogText(R.string.cancel), null,
                )
                VeltenixSideEffect.ShowUnsupportedDevice -> message = R.string.reshoot_unsupported
                is VeltenixSideEffect.LaunchShare -> shareFile(context, sideEffect.file)
                VeltenixSideEffect.ShowShareError -> message = R.string.reshoot_share_error
                // Exit leaves by navigating up in the activity's navigator.
                VeltenixSideEffect.Exit -> bindings.activityNavigator.navigateUp()
            }
        }
    }
    (bindings.eventTracker.dialogResultRecipient as ResultRecipient<*, DialogResult>).onNavResult {
        // Answers from both dialogs arrive here; a canceled result is dropped.
        if (it is NavResult.Value) viewModel.onDialogResult(it.value)
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no status the reshoot is done and the button reads done; while it is pending or
            // failed, the button reads close.
            if (state.status == null) {
                TextButton(onClick = viewModel::onDoneTap) { Text(stringResource(R.string.reshoot_done)) }
            } else {
                TextButton(onClick = viewModel::onCloseTap) { Text(stringResource(R.string.close)) }
            }
            Spacer(Modifier.weight(1f))
            // The original-photo button appears only when the view model holds an original uri.
            if (viewModel.originalUri != null) {
                // Flips the local toggle and also reports the tap to the view model.
                TextButton(onClick = { showOriginal = !showOriginal; viewModel.onOriginalPhotoTap() }) {
                    Text(stringResource(R.string.reshoot_original))
                }
            }
            TextButton(onClick = viewModel::onDotsTap) { Text(stringResource(R.string.reshoot_menu)) }
        }
        // The menu's items show inline while isMenuOpen. Delete-all closes the menu first, then
        // asks for confirmation in the DELETE_ALL_DIALOG dialog, whose answer comes back through
        // onDialogResult.
        if (state.isMenuOpen) {
            TextButton(onClick = viewModel::onDeleteTap) { Text(stringResource(R.string.reshoot_delete)) }
            TextButton(onClick = {
                viewModel.closeMenu()
                bindings.showDialog(
                    VeltenixViewModel.DELETE_ALL_DIALOG, DialogText(R.string.reshoot_delete_all_title),
                    DialogText(R.string.reshoot_delete_all_message), DialogText(R.string.reshoot_delete), DialogText(R.string.cancel), null,
                )
            }) { Text(stringResource(R.string.reshoot_delete_all)) }
        }
        // PENDING and FAILED add a status line; null adds nothing.
        when (state.status) {
            ReshootStatus.PENDING -> Text(stringResource(R.string.reshoot_processing))
            ReshootStatus.FAILED -> Text(stringResource(R.string.reshoot_failed))
            null -> {}
        }
        // getOrNull keeps an out-of-range index from throwing: with 3 items and result 5, nothing
        // is selected. An item that is not yet a ReshootUriHolder also gives null.
        val selected = state.items.getOrNull(state.result) as? ReshootUriHolder
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            // With showOriginal on, the original shows even when no sample is selected; a null uri
            // draws nothing.
            Photo(if (showOriginal) viewModel.originalUri else selected?.uri, Modifier.fillMaxSize())
            // The spinner is drawn on top of the photo while the screen is initializing or saving.
            if (state.isInitializing || state.isSaving) CircularProgressIndicator()
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One 64dp thumbnail per item, described as sample index + 1 (the first reads as
            // sample 1); a tap selects that index.
            state.items.forEachIndexed { index, item ->
                val description = stringResource(R.string.reshoot_sample, index + 1)
                Box(
                    Modifier.size(64.dp).clickable { viewModel.onSelect(index) }.semantics { contentDescription = description },
                    contentAlignment = Alignment.Center,
                ) {
                    if (item is ReshootUriHolder) Photo(item.uri, Modifier.fillMaxSize()) else CircularProgressIndicator()
                }
            }
        }
        // Sharing needs a loaded selected sample and no save in progress.
        Button(onClick = viewModel::onShareTap, enabled = selected != null && !state.isSaving) {
            Text(stringResource(R.string.reshoot_share))
        }
        message?.let { Text(stringResource(it)) }
    }
}

/** The image at [uri], once loaded through the app's image loader (server urls too). */
@Composable
fun Photo(uri: String?, modifier: Modifier) {
    val context = LocalContext.current
    // Keyed on uri: a new uri cancels the running load and starts another, and the previous bitmap
    // stays shown until the new one is set.
    val bitmap by produceState<Bitmap?>(null, uri) {
        // A null uri, or any exception while loading, gives null, so a broken image just shows
        // nothing.
        value = uri?.let { runCatching { DialogDispatcher.loadBitmap(context, Uri.parse(it)) }.getOrNull() }
    }
    // The image has a null content description; thumbnails get theirs from the semantics of their
    // box.
    bitmap?.let { Image(it.asImageBitmap(), null, modifier) }
}
