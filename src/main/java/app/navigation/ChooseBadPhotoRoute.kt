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
    val viewModel = hiltViewModel<ChooseBadPhotoViewModel>()
    val state by viewModel.state.collectAsState()
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), ResultForwarder(viewModel, 0))
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        val handler = NavigationHandler(picker, navigator)
        val block: suspend (Any?) -> Unit = { handler.handle(it as ReshootStateChange) }
        StateCollector(viewModel.effects, lifecycleOwner, block as (Any?, Any?) -> Any?).run { collect() }
    }
    ((navigator as BiometricConsentBindings).biometricConsentAcceptanceResultRecipient as ResultRecipient<*, PickResult>).onNavResult {
        if (it is NavResult.Value) ResultForwarder(viewModel, 1).invoke(it.value)
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.choose_bad_photo_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.choose_bad_photo_hint))
        Button(onClick = { viewModel.handleEvent(PrimaryButtonClicked) }) { Text(stringResource(R.string.choose_bad_photo_button)) }
        if (state.isSecondaryButtonShown) {
            TextButton(onClick = { viewModel.handleEvent(SecondaryButtonClicked) }) { Text(stringResource(R.string.close)) }
        }
    }
}
