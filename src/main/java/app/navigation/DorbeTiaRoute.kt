/*
 * Shows the analysis screen and ties it to its view model. Compose collects the state,
 * DorbeTiaScreen receives the effects, and the answers of dialogs and paywalls come back as
 * actions. The navigator is cast to ScreenBindings to reach the event tracker's dialog recipient
 * and the paywall navigator's recipients. The visible part is only a close button, a spinner and
 * the current loading text.
 */
package app.navigation

import analyzestate.ActivityResultAction
import analyzestate.DorbeTiaEffect
import analyzestate.ExitAction
import analyzestate.PaywallResultAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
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
import app.createprofile.gender.CollectWhenStartedLambda
import app.nav.bindings.ScreenBindings
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import dialog.ui.DialogResult
import dorbetia.DorbeTiaEffectHandler
import dorbetia.DorbeTiaNavigation
import dorbetia.DorbeTiaViewModel
import paywall.PaywallResult
import veltenix.app.R

/** The analysis screen: the photo is analysed while it shows; it can be closed. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DorbeTiaRoute(navigator: DorbeTiaNavigation) {
    val viewModel = hiltViewModel<DorbeTiaViewModel>()
    // Recomposes each time the view model's state flow emits; the loading text below is read from
    // it.
    val state by viewModel.state.flow.collectAsState()
    // The cast needs the navigator passed in to also implement ScreenBindings; any other navigator
    // throws ClassCastException here.
    val bindings = navigator as ScreenBindings
    // The effects, carried out through the navigator while the screen is started.
    app.serial.DorbeTiaScreen(viewModel, navigator)
    (bindings.eventTracker.dialogResultRecipient as ResultRecipient<*, DialogResult>).onNavResult {
        // Only a delivered value becomes an ActivityResultAction; a canceled dialog result is
        // ignored.
        if (it is NavResult.Value) viewModel.onAction(ActivityResultAction(it.value))
    }
    // Every registered paywall recipient is wired, so an answer from any of them reaches the view
    // model as a PaywallResultAction.
    bindings.paywallNavigator.paywallResultRecipients.forEach { recipient ->
        (recipient as ResultRecipient<*, PaywallResult>).onNavResult { if (it is NavResult.Value) viewModel.onAction(PaywallResultAction(it.value)) }
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Closing is sent to the view model as ExitAction instead of navigating here, so the view
        // model decides how the screen leaves.
        TextButton(onClick = { viewModel.onAction(ExitAction) }, modifier = Modifier.align(Alignment.End)) { Text(stringResource(R.string.close)) }
        CircularProgressIndicator()
        Text(state.loadingDialogText.resolve())
    }
}
