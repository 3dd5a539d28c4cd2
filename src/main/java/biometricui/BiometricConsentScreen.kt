package biometricui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import app.nav.bindings.ResultNavigatorHolder
import com.ramcosta.composedestinations.result.ResultBackNavigator
import dagger.hilt.android.lifecycle.HiltViewModel
import events.LegalsCloseEvent
import events.LegalsWebPage
import legals.nav.LegalLinkProvider
import legals.nav.LegalsLinkAction
import legals.nav.LegalsNavController
import legals.screen.PickResult
import veltenix.VeltenixSession
import veltenix.app.R
import javax.inject.Inject

@HiltViewModel
class BiometricConsentViewModel @Inject constructor(val linkProvider: LegalLinkProvider) : ViewModel()

/**
 * Asks for consent to process biometric data. Continue (once agreed) hands PickResult(true) back to
 * the screen that asked; Close goes back with no result; the links open the legal documents.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BiometricConsentScreen(session: VeltenixSession) {
    val back = (session as ResultNavigatorHolder).resultNavigator as ResultBackNavigator<PickResult>
    val linkProvider = hiltViewModel<BiometricConsentViewModel>().linkProvider
    val context = LocalContext.current
    val controller = remember { LegalsNavController(linkProvider) { if (it == LegalsCloseEvent) back.navigateBack() } }
    val open = { kind: Int ->
        val url = (LegalsLinkAction(controller, kind).invoke() as LegalsWebPage).url
        if (url.isNotBlank()) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    var agreed by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = { LegalsLinkAction(controller, 0).invoke() }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.close))
        }
        Text(stringResource(R.string.consent_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.consent_intro_2) + " " + stringResource(R.string.consent_body_4))
        Row(Modifier.toggleable(value = agreed, onValueChange = { agreed = it }), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = agreed, onCheckedChange = null)
            Text(stringResource(R.string.consent_option_title))
        }
        Row {
            TextButton(onClick = { open(1) }) { Text(stringResource(R.string.terms_link)) }
            TextButton(onClick = { open(2) }) { Text(stringResource(R.string.consent_link)) }
        }
        Button(onClick = { back.navigateBack(PickResult(true)) }, enabled = agreed, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Text(stringResource(R.string.choose_faces_continue))
        }
    }
}
