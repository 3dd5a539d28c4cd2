/*
 * Hosts the create-profile screen: it gets the view model from Hilt, draws CreateProfileContent
 * from its state and wires three inputs to it. Effects from viewModel.effects are collected
 * against the lifecycle owner and handled by CreateProfileEffectHandler on the navigator. Dialog
 * answers arriving through the navigator's event tracker are passed to DispatchLambda with the
 * view model, and the system back button sends DismissAction.
 */
package layouts

import androidx.activity.compose.BackHandler
import offsets.CreateProfileContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import app.nav.bindings.DialogScreenBindings
import app.veltenix.dispatch.CreateProfileEffectHandler
import app.veltenix.dispatch.CreateProfileViewModel
import app.veltenix.dispatch.DispatchLambda
import app.veltenix.dispatch.LifecycleFlowCollector
import app.veltenix.dispatch.ScreenMarker
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import createprofile.UiEvent
import dialog.ui.DialogResult
import profileui.DismissAction
import veltenix.app.R

/** The create-profile screen: the profile is made from the chosen photos while the progress runs. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CreateProfileLayout(navigator: ScreenMarker) {
    val viewModel = hiltViewModel<CreateProfileViewModel>()
    // CollectAsState recomposes the screen on each new state.
    val state by viewModel.state.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // This starts once per entry into composition, and leaving composition cancels the collection.
    LaunchedEffect(Unit) {
        val block: suspend (Any?) -> Unit = { navigator.CreateProfileEffectHandler(it as UiEvent) }
        viewModel.effects.LifecycleFlowCollector(lifecycleOwner, block as Function2<Any?, Any?, Any?>)
    }
    ((navigator as DialogScreenBindings).eventTracker.dialogResultRecipient as ResultRecipient<*, DialogResult>).onNavResult {
        // Only a delivered value is acted on; any other NavResult, such as a cancelled dialog,
        // does nothing here.
        if (it is NavResult.Value) DispatchLambda(viewModel, 0).invoke(it.value)
    }
    // Back is intercepted, so the view model decides how to leave instead of the default pop.
    BackHandler { viewModel.onEvent(DismissAction) }
    CreateProfileContent(state)
}
