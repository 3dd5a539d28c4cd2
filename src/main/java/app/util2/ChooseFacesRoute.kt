package app.util2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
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
import app.createprofile.gender.CollectWhenStartedLambda
import app.nav.bindings.PaywallBindings
import app.screen.DialogResultReturned
import app.screen.Effect
import app.screen.FaceSelected
import app.screen.PaywallResultReceived
import app.veltenix.chooseface.ChooseFaceNavigation
import app.veltenix.chooseface.ChooseFacesEffectHandler
import app.veltenix.chooseface.ChooseFacesViewModel
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import dialog.ui.ActivityResult
import paywall.PaywallResult
import screen.Continue
import screen.Dismiss
import veltenix.app.R

/** The choose-faces screen: choose the face of the photo to reshoot, then Continue starts the reshoot. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsRoute(navigator: ChooseFaceNavigation) {
    val viewModel = hiltViewModel<ChooseFacesViewModel>()
    val state by viewModel.state.flow.collectAsState()
    val bindings = navigator as PaywallBindings
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        CollectWhenStartedLambda(viewModel.effects, lifecycleOwner) { ChooseFacesEffectHandler(bindings).handle(it as Effect) }.collect()
    }
    (bindings.eventTracker.dialogResultRecipient as ResultRecipient<*, ActivityResult>).onNavResult {
        if (it is NavResult.Value) viewModel.onAction(DialogResultReturned(it.value))
    }
    bindings.paywallNavigator.paywallResultRecipients.forEach { recipient ->
        (recipient as ResultRecipient<*, PaywallResult>).onNavResult { if (it is NavResult.Value) viewModel.onAction(PaywallResultReceived(it.value)) }
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        if (state.isBackButtonShown) TextButton(onClick = { viewModel.onAction(Dismiss) }) { Text(stringResource(R.string.close)) }
        Text(stringResource(R.string.choose_faces_hint), style = MaterialTheme.typography.headlineMedium)
        state.selectableFaces.forEachIndexed { index, face ->
            FilterChip(
                selected = face.isSelected,
                onClick = { viewModel.onAction(FaceSelected(face.face)) },
                label = { Text(stringResource(R.string.face_number, index + 1)) },
            )
        }
        Button(onClick = { viewModel.onAction(Continue) }, enabled = state.isContinueButtonEnabled) {
            Text(stringResource(R.string.choose_faces_continue))
        }
    }
}
