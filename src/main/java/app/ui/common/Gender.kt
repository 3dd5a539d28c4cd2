/*
 * Binds the gender screen's view model to a stateless content composable. State flows down from
 * the view model's state flow, and each tap goes back up to onEvent as a GenderAction. One-shot
 * effects are collected and handed to a handler built around the navigator. Paywall results coming
 * back through the navigator's result recipients are passed to DispatchLambda together with the
 * view model. The navigator must also be a PaywallListBindings, since the cast that reaches the
 * paywall recipients depends on it.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.createprofile.gender.CollectWhenStartedLambda
import app.createprofile.gender.EffectHandlerLambda
import app.createprofile.gender.GenderNavigation
import app.createprofile.gender.GenderViewModel
import app.nav.bindings.PaywallListBindings
import app.veltenix.dispatch.DispatchLambda
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import genderscreen.Continue
import genderscreen.Dismiss
import genderscreen.GenderAction
import genderscreen.GenderEffect
import genderscreen.GenderState
import genderscreen.SelectGender
import profile.Gender
import paywall.PaywallResult
import veltenix.app.R

/** The gender screen: choose a gender, then Continue (through the paywall when one is due). */
@Suppress("UNCHECKED_CAST")
@Composable
fun Gender(navigator: GenderNavigation) {
    val viewModel = hiltViewModel<GenderViewModel>()
    val state by viewModel.state.flow.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. CollectWhenStartedLambda receives the lifecycle owner along with the effect
    // stream.
    LaunchedEffect(Unit) {
        // A new EffectHandlerLambda is built around the navigator for every effect, and each
        // effect is cast to GenderEffect before it is handled.
        CollectWhenStartedLambda(viewModel.effects, lifecycleOwner) { EffectHandlerLambda(navigator).handle(it as GenderEffect) }.collect()
    }
    (navigator as PaywallListBindings).paywallNavigator.paywallResultRecipients.forEach { recipient ->
        (recipient as ResultRecipient<*, PaywallResult>).onNavResult { if (it is NavResult.Value) DispatchLambda(viewModel, 4).invoke(it.value) }
    }
    // Only the content reads state, and every action goes straight to onEvent. GenderContent
    // therefore holds no reference to the view model.
    GenderContent(state) { viewModel.onEvent(it) }
}

/**
 * Renders only from the given state and reports every tap as an action. It keeps no state of its
 * own, so the selected chip and the Continue button always follow state.
 */
@Composable
fun GenderContent(state: GenderState, actionListener: (GenderAction) -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Aligned to the column's end. Tapping sends Dismiss rather than navigating, so closing is
        // decided by whoever handles the action.
        TextButton(onClick = { actionListener(Dismiss) }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.close))
        }
        Text(stringResource(R.string.gender_title), style = MaterialTheme.typography.headlineMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // One chip per Gender entry, in declaration order. Only the chip equal to state.gender
            // shows as selected. Any entry that is not MALE gets the female label.
            Gender.entries.forEach { gender ->
                FilterChip(
                    selected = state.gender == gender,
                    onClick = { actionListener(SelectGender(gender)) },
                    label = { Text(stringResource(if (gender == Gender.MALE) R.string.gender_male else R.string.gender_female)) },
                )
            }
        }
        // Enabled only while state.gotResult is true. Tapping sends Continue, and what follows, a
        // paywall included, is left to the action handler.
        Button(onClick = { actionListener(Continue) }, enabled = state.gotResult, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Text(stringResource(R.string.choose_faces_continue))
        }
    }
}
