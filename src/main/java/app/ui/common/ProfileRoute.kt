/*
 * Builds the home screen of reshoots over VeltenixViewModel. State is collected for display, and
 * taps become view-model events. A single effect collector turns the view model's effects into
 * navigation, sharing or changes to the local privacy checkbox. Results returned by the paywall,
 * the biometric consent screen and the ask-to-change-photo screen are sent to the view model as
 * events. Opening settings, starting a new reshoot and opening an existing reshoot navigate
 * directly, without a view-model event.
 */
package app.ui.common

import androidx.activity.compose.BackHandler
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.bindings.PaywallBiometricBindings
import app.navigation.ChooseBadPhotoScreenDestination
import app.navigation.VeltenixScreenDestination
import app.velteno.CloseClickedState
import app.velteno.DismissState
import app.velteno.OpenPrivacyPolicy
import app.velteno.PrivacyCheckedState
import app.velteno.PrivacyUncheckedState
import app.velteno.Veltenix2Navigator
import app.velteno.VeltenixViewModel
import app.veltenix.FileTracker
import app.veltenix.dispatch.ShareFileAction
import app.veltenix.shareFile
import app.settings.SettingsScreenDestination
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import effects.PaywallOpened
import kotlinx.coroutines.launch
import legals.screen.LegalsFeatureModule
import legals.screen.PickResult
import model.DialogStyle
import model.ReshootUriHolder
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import paywall.PaywallResult
import reshootscreen.CloseClick
import reshootscreen.ConsentToggle
import reshootscreen.DismissClick
import reshootscreen.PaywallClick
import reshootscreen.PaywallResultEvent
import reshootscreen.PrivacyPolicyClick
import reshootscreen.PrivacyToggle
import reshootscreen.RetryClick
import reshootscreen.ShareClick
import reshootscreen.VeltenixResultEvent
import veltenix.app.R
import veltenix.app.feature.veltenix.screens.veltenix.VeltenixInputParams
import java.io.File
import java.util.UUID

/**
 * The reshoots screen, the app's home: the user's reshoots (each opens its reshoot screen, a ready one
 * can be shared), a new reshoot, the premium state, the privacy consent, and the settings.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileRoute(navigator: Veltenix2Navigator) {
    val viewModel = hiltViewModel<VeltenixViewModel>()
    val state by viewModel.state.collectAsState()
    // Every navigator and result recipient used below comes through this cast, so the navigator
    // passed in must implement PaywallBiometricBindings.
    val bindings = navigator as PaywallBiometricBindings
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered only across recompositions, not saved, so it starts unchecked on each new entry
    // into composition. It is set both by the checkbox itself and by the PrivacyCheckedState and
    // PrivacyUncheckedState effects.
    var privacyChecked by remember { mutableStateOf(false) }
    // Starts once per entry into composition and keeps collecting until the screen leaves it.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is PaywallOpened -> bindings.paywallNavigator.openPaywall(effect.paywallSubScreenSource, effect.paywallType, effect.messageDetails)
                // DismissState only moves up one destination, whereas CloseClickedState finishes
                // the whole activity.
                DismissState -> bindings.activityNavigator.navigateUp()
                CloseClickedState -> bindings.activityNavigator.finish()
                PrivacyCheckedState -> privacyChecked = true
                PrivacyUncheckedState -> privacyChecked = false
                OpenPrivacyPolicy -> bindings.destinationsNavigator.navigate(LegalsFeatureModule.INSTANCE)
                is ShareFileAction -> shareFile(context, File(effect.filePath))
            }
        }
    }
    // Registered on every composition. Each paywall value is passed on as PaywallResultEvent, and
    // results that are not NavResult.Value, such as cancellations, are ignored.
    bindings.paywallNavigator.paywallResultRecipients.forEach { recipient ->
        (recipient as ResultRecipient<*, PaywallResult>).onNavResult { if (it is NavResult.Value) viewModel.onEvent(PaywallResultEvent(it.value)) }
    }
    (bindings.biometricConsentAcceptanceResultRecipient as ResultRecipient<*, PickResult>).onNavResult {
        // Only the accepted flag of the consent result reaches the view model, wrapped as
        // ConsentToggle.
        if (it is NavResult.Value) viewModel.onEvent(ConsentToggle(it.value.accepted))
    }
    (bindings.askToChangePhotoResultRecipient as ResultRecipient<*, Boolean>).onNavResult {
        // The Boolean answer from the ask-to-change-photo screen is wrapped as
        // VeltenixResultEvent.
        if (it is NavResult.Value) viewModel.onEvent(VeltenixResultEvent(it.value))
    }
    // System back is routed through the view model as DismissClick instead of popping the back
    // stack directly.
    BackHandler { viewModel.onEvent(DismissClick) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.reshoots_title), style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.weight(1f))
            // Settings opens straight from the click, with no view-model event.
            TextButton(onClick = { bindings.destinationsNavigator.navigate(SettingsScreenDestination) }) { Text(stringResource(R.string.settings_title)) }
            TextButton(onClick = { viewModel.onEvent(CloseClick) }) { Text(stringResource(R.string.close)) }
        }
        // A new reshoot starts at the bad-photo chooser with isOnboardingFlow set to false.
        Button(onClick = { bindings.destinationsNavigator.navigate(ChooseBadPhotoScreenDestination(isOnboardingFlow = false)) }) {
            Text(stringResource(R.string.reshoots_new))
        }
        // Premium users see only a label. Others get a button that sends PaywallClick, and the
        // paywall opens only when the view model answers with PaywallOpened.
        if (state.isPremium) {
            Text(stringResource(R.string.reshoots_premium))
        } else {
            Button(onClick = { viewModel.onEvent(PaywallClick) }) { Text(stringResource(R.string.reshoots_go_premium)) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The tap updates the local flag at once and also sends PrivacyToggle with the new
            // value.
            Checkbox(privacyChecked, onCheckedChange = { privacyChecked = it; viewModel.onEvent(PrivacyToggle(it)) })
            Text(stringResource(R.string.reshoots_privacy_toggle), Modifier.weight(1f))
            TextButton(onClick = { viewModel.onEvent(PrivacyPolicyClick) }) { Text(stringResource(R.string.reshoots_privacy_policy)) }
        }
        when {
            // Only the first matching case is shown. Loading hides both the no-connection notice
            // and the empty text, and the empty text appears only when the screen is neither
            // loading nor offline.
            state.isLoading -> Text(stringResource(R.string.full_screen_loading_dialog_message))
            state.noConnection -> {
                Text(stringResource(R.string.reshoots_no_connection))
                Button(onClick = { viewModel.onEvent(RetryClick) }) { Text(stringResource(R.string.reshoots_retry)) }
            }
            state.reshoots.isEmpty() -> Text(stringResource(R.string.empty_state_title))
        }
        // The list takes the remaining height and scrolls on its own. It is still drawn below the
        // status text while loading or offline.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            state.reshoots.forEachIndexed { index, reshoot ->
                val status = when (reshoot.status) {
                    // The mapping is exhaustive over the three DialogStyle values, so any added
                    // value must be mapped here before the code compiles.
                    DialogStyle.PROCESSING -> R.string.reshoots_processing
                    DialogStyle.DONE -> R.string.reshoots_ready
                    DialogStyle.FAILED -> R.string.reshoots_failed
                }
                // Age in whole minutes, truncated. For example, with state.now 185,000 ms after
                // createdAt, 185,000 / 60,000 gives 3. The age follows state.now, not a clock read
                // here.
                val minutes = ((state.now - reshoot.createdAt) / 60_000).toInt()
                Row(
                    Modifier.fillMaxWidth().clickable {
                        // Each open gets a fresh random key, and the input params, carrying the
                        // reshoot id and two nulls, are stored under it in NavArgsStore before
                        // navigating. The destination carries only the key.
                        val key = NavigationUniqueKey(UUID.randomUUID().toString())
                        NavArgsStore.save(key, VeltenixInputParams(reshoot.id, null, null))
                        bindings.destinationsNavigator.navigate(VeltenixScreenDestination(key))
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Items are numbered from 1 by their position in the list, not by reshoot id.
                    Text(stringResource(R.string.reshoots_item, index + 1, stringResource(status), minutes), Modifier.weight(1f))
                    // Only a reshoot whose first sample is a ReshootUriHolder gets a Share button.
                    // A reshoot with no sample, or with another sample type, shows none.
                    val sample = reshoot.samples.firstOrNull() as? ReshootUriHolder
                    if (sample != null) {
                        TextButton(onClick = {
                            scope.launch {
                                // The sample is copied to a jpg file in the remembered coroutine
                                // scope. Only on success is ShareClick sent with the file's path,
                                // and a failed copy sends nothing. The share sheet itself opens
                                // when a ShareFileAction effect is collected.
                                FileTracker(context).saveAsFile(Uri.parse(sample.uri), "jpg").onSuccess { viewModel.onEvent(ShareClick(it.path)) }
                            }
                        }) { Text(stringResource(R.string.reshoot_share)) }
                    }
                }
            }
        }
    }
}
