/*
 * Shows the choose-photos screen and connects it to its view model and navigator. The view model's
 * state is drawn by ChoosePhotosContent, and the content's taps return to onEvent. Three results
 * are turned into view-model events by UiEventMapper, each with its own kind: the system picker
 * (0), the consent screen (1) and the dialog (2). Side effects are collected through
 * LifecycleFlowCollector with the screen's lifecycle owner and carried out by
 * NavigationEventHandler, which holds the navigator and the picker launcher.
 */
@file:JvmName("ChoosePhotosScreens")

package app.choosephotos

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.nav.bindings.BiometricDialogBindings
import choosephotosui.CancelPhoto
import choosephotosui.ChoosePhotosAction
import choosephotosui.ChoosePhotosState
import choosephotosui.ContinueClicked
import choosephotosui.FacesDetectedEvent
import choosephotosui.PlusClicked
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import dialog.ui.DialogResult
import legals.screen.PickResult
import photoitems.FacesFound
import photoitems.GoodPhoto
import photoitems.Pending
import veltenix.app.R
import kotlin.coroutines.Continuation

/**
 * The choose-photos screen: pick photos (after the privacy consent), see each one's face check,
 * remove some, and go on with the good ones.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChoosePhotos(navigator: EventHost) {
    // hiltViewModel scopes the view model to the current back-stack entry, so the same instance
    // survives recomposition and the return trip from the picker.
    val viewModel = hiltViewModel<ChoosePhotosViewModel>()
    val state by viewModel.uiState.collectAsState()
    // The launcher has to be registered during composition, before any effect asks to open it. The
    // picker returns a list of URIs, which is empty when the user cancels, and that list goes to
    // mapper kind 0.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { UiEventMapper(viewModel, 0).invoke(it) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        val handler = NavigationEventHandler(navigator, picker)
        // The cast relies on a one-argument suspend lambda being, at run time, a function taking
        // the value and a Continuation. An effect that is not a ChoosePhotosSideEffect throws
        // ClassCastException.
        val block: suspend (Any?) -> Unit = { handler.handle(it as ChoosePhotosSideEffect) }
        LifecycleFlowCollector(viewModel.effects, lifecycleOwner, block as Function2<Any?, Continuation<Unit>, Any?>).run()
    }
    // The navigator must also implement BiometricDialogBindings, or this cast throws.
    val bindings = navigator as BiometricDialogBindings
    (bindings.biometricConsentAcceptanceResultRecipient as ResultRecipient<*, PickResult>).onNavResult {
        // Only a delivered consent value is forwarded, as kind 1; a cancelled result does nothing.
        if (it is NavResult.Value) UiEventMapper(viewModel, 1).invoke(it.value)
    }
    (bindings.eventTracker.dialogResultRecipient as ResultRecipient<*, DialogResult>).onNavResult {
        // Dialog results arrive through the bindings' event tracker and are forwarded as kind 2.
        if (it is NavResult.Value) UiEventMapper(viewModel, 2).invoke(it.value)
    }
    // Every action from the content goes straight to onEvent, with no filtering here.
    ChoosePhotosContent(state) { viewModel.onEvent(it) }
}

/**
 * Holds no state of its own: it draws what state says and reports each tap through actionListener.
 */
@Composable
fun ChoosePhotosContent(state: ChoosePhotosState, actionListener: (ChoosePhotosAction) -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.choose_photos_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.choose_photos_hint, state.minPhotos, state.maxPhotos))
        // weight(1f) gives the photo list the space left above the two buttons and lets it scroll
        // on its own.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            state.photos.forEachIndexed { index, photo ->
                val status = photo.status
                Row(
                    Modifier.fillMaxWidth().clickable(enabled = status is FacesFound) { actionListener(FacesDetectedEvent(photo)) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Numbering is 1-based: the photo at index 0 is shown as number 1.
                    Text(stringResource(R.string.photo_number, index + 1), Modifier.weight(1f))
                    Text(
                        when (status) {
                            Pending -> stringResource(R.string.photo_checking)
                            GoodPhoto -> stringResource(R.string.photo_good)
                            is FacesFound -> if (status.count == 0) stringResource(R.string.no_face_title)
                            else stringResource(R.string.faces_found, status.count)
                        }
                    )
                    // Removal is offered for every photo, whatever its status.
                    TextButton(onClick = { actionListener(CancelPhoto(photo)) }) { Text(stringResource(R.string.remove)) }
                }
            }
        }
        // Adding photos is disabled once the state reports the limit as reached.
        Button(onClick = { actionListener(PlusClicked) }, enabled = !state.isLimitReached) {
            Text(stringResource(R.string.add_photos))
        }
        Button(
            onClick = { actionListener(ContinueClicked) },
            enabled = state.photos.count { it.status == GoodPhoto } >= state.minPhotos,
        ) {
            Text(stringResource(R.string.choose_faces_continue))
        }
    }
}
