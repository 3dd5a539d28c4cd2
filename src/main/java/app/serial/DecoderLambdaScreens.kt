/*
 * Holds Compose pieces for several screens. LoadedContent and ConfigToggle edit one config value,
 * and ScreenStateContent lays out a title, a message and a next button from ScreenState and
 * ScreenActions. DorbeTiaScreen runs the analysis screen's effects. It starts one collector and
 * hands each effect to a DorbeTiaEffectHandler built over the navigator's ScreenBindings.
 */
package app.serial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import analyzestate.DorbeTiaEffect
import app.config.BooleanConfigNode
import app.createprofile.gender.CollectWhenStartedLambda
import app.nav.bindings.ScreenBindings
import app.state.Loaded
import buttons.ButtonTextRes
import components.AppButton
import dorbetia.DorbeTiaEffectHandler
import dorbetia.DorbeTiaNavigation
import dorbetia.DorbeTiaViewModel
import theme.AppColors
import ui.actions.ScreenActions
import ui.actions.ScreenState
import veltenix.app.R

/** A boolean config value: its key and a switch showing the local value, or the remote one when unset. */
@Composable
internal fun ConfigToggle(node: BooleanConfigNode, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(node.key, Modifier.weight(1f), style = TextStyle(color = AppColors.TextPrimary, fontSize = 15.sp))
        // When the local value is unset, the remote one shows: local null with remote true shows
        // on. A toggle passes the new boolean; it never clears the local value.
        Switch(checked = node.localValue ?: node.remoteValue, onCheckedChange = onChange)
    }
}

/** The config node being edited; a click on a value passes it to actionListener. */
@Composable
fun LoadedContent(state: Loaded, actionListener: (Any?) -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.editNode.key, style = TextStyle(color = AppColors.TextPrimary, fontSize = 17.sp))
        // Boolean nodes get a switch whose new value goes to actionListener. Any other node shows
        // its effective value as read-only text.
        val node = state.editNode
        if (node is BooleanConfigNode) ConfigToggle(node) { actionListener(it) }
        else Text((node.localValue ?: node.remoteValue).toString(), style = TextStyle(color = AppColors.TextSecondary, fontSize = 15.sp))
    }
}

/**
 * Shows the title, the message and a full-width next button that calls actions.onContinue.
 */
@Composable
fun ScreenStateContent(state: ScreenState, actions: ScreenActions) {
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(state.title, style = TextStyle(color = AppColors.TextPrimary, fontSize = 22.sp))
        Text(state.message, style = TextStyle(color = AppColors.TextSecondary, fontSize = 15.sp))
        AppButton(ButtonTextRes(R.string.next), onClick = actions::onContinue, modifier = Modifier.fillMaxWidth())
    }
}

/** The analysis screen's effects, carried out through the navigator while the screen is started. */
@Composable
fun DorbeTiaScreen(viewModel: DorbeTiaViewModel, navigator: DorbeTiaNavigation) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the collection starts once per composition. A new handler is built for
    // every effect, and the cast needs navigator to implement ScreenBindings.
    LaunchedEffect(Unit) {
        CollectWhenStartedLambda(viewModel.effects, lifecycleOwner) { DorbeTiaEffectHandler(navigator as ScreenBindings).handle(it as DorbeTiaEffect) }.collect()
    }
}
