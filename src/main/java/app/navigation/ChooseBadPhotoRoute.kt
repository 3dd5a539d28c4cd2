/*
 * Shows the choose-bad-photo screen from its view model's state. A delivered biometric-consent
 * result goes to the view model through ResultForwarder kind 1. The primary button always sends
 * PrimaryButtonClicked. The close button appears only while isSecondaryButtonShown is true and
 * sends SecondaryButtonClicked.
 */
package app.navigation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.choosephoto.ChooseBadPhotoViewModel
import app.choosephoto.NavigationHandler
import app.choosephoto.ResultForwarder
import app.choosephoto.StateCollector
import app.createphoto.choosephoto.ChoosePhotoNavigation
import app.nav.bindings.BiometricConsentBindings
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import contract.PrimaryButtonClicked
import contract.ReshootStateChange
import contract.SecondaryButtonClicked
import legals.screen.PickResult
import veltenix.app.R

/**
 * The choose-bad-photo screen: choose the photo to reshoot (after the biometric consent), or leave the flow
 * (not offered while onboarding).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChooseBadPhotoRoute(navigator: ChoosePhotoNavigation) {
    // The view model is scoped to this back-stack entry, so the helper call and the buttons below
    // share one instance.
    val viewModel = hiltViewModel<ChooseBadPhotoViewModel>()
    // Each new state recomposes the screen; only isSecondaryButtonShown is read from it.
    val state by viewModel.state.collectAsState()
    // The picker, and the effects carried out through the navigator while the screen is started.
    dialogs.ChooseBadPhotoRoute(viewModel, navigator)
    ((navigator as BiometricConsentBindings).biometricConsentAcceptanceResultRecipient as ResultRecipient<*, PickResult>).onNavResult {
        // A cancelled consent result is dropped. The navigator must be BiometricConsentBindings,
        // or the cast above throws.
        if (it is NavResult.Value) ResultForwarder(viewModel, 1).invoke(it.value)
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.choose_bad_photo_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.choose_bad_photo_hint))
        Button(onClick = { viewModel.handleEvent(PrimaryButtonClicked) }) { Text(stringResource(R.string.choose_bad_photo_button)) }
        // When hidden, the close button is left out of the layout entirely rather than disabled,
        // so no 16 dp gap remains beneath the primary button.
        if (state.isSecondaryButtonShown) {
            TextButton(onClick = { viewModel.handleEvent(SecondaryButtonClicked) }) { Text(stringResource(R.string.close)) }
        }
    }
}
