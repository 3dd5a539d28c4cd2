/*
 * Compose screen driven by three DebugMenuViewModel flows: the config nodes, the open editor and
 * the local-config switch. While no editor is open it lists every node with the value in effect,
 * and tapping a row asks the view model to load that node's editor. The view model then sets the
 * editor state to Loading and then Loaded, which swaps the list for NodeEditor. Every change made
 * in the editor goes back through setLocalValue, which reloads both the editor and the list.
 */
package veltenix.app.feature.debugmenu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.config.BooleanConfigNode
import app.config.ConfigNode
import app.state.Loaded
import app.state.Loading
import veltenix.app.feature.debugmenu.config.edit.DebugMenuEditConfigInputParams

/** The debug menu: the local-config switch and the remote config values, each opening its editor. */
@Composable
fun DebugMenuScreen(viewModel: DebugMenuViewModel = hiltViewModel()) {
    // Null until the view model's first load completes.
    val nodes by viewModel.nodes.collectAsState()
    val editor by viewModel.editor.collectAsState()
    val localConfigEnabled by viewModel.localConfigEnabled.collectAsState()
    // Enabled only while an editor is open, so Back closes the editor; with the list showing, Back
    // falls through to the normal handling.
    BackHandler(enabled = editor != null) { viewModel.closeEditor() }
    // Scrolls as a whole, so a long node list or editor stays reachable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Null shows the list, Loading shows a spinner, and Loaded shows the editor for its node.
        when (val state = editor) {
            null -> {
                Text("Debug menu", fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
                ValueRow("Local config") { Switch(localConfigEnabled, { viewModel.setLocalConfigEnabled(it) }) }
                // Copied into a local val because nodes is a delegated property, and the null
                // check cannot smart-cast it.
                val loaded = nodes
                // Null means still loading; an empty list shows neither a spinner nor any rows.
                if (loaded == null) CircularProgressIndicator()
                // The path holds only the node's key, which edit matches against the last path
                // element.
                loaded?.forEach { node ->
                    ValueRow(node.key, Modifier.clickable { viewModel.edit(DebugMenuEditConfigInputParams(listOf(node.key))) }) {
                        // An override, when set, hides the remote value; for example, a local
                        // "trial" over a remote "regular" shows "trial".
                        Text((node.localValue ?: node.remoteValue).toString(), color = Color.Gray)
                    }
                }
            }
            Loading -> CircularProgressIndicator()
            is Loaded -> NodeEditor(state.editNode, viewModel)
        }
    }
}

/**
 * Title on the left and the value composable on the right; the caller's modifier comes first, so a
 * clickable covers the whole padded row.
 */
@Composable
private fun ValueRow(title: String, modifier: Modifier = Modifier, value: @Composable () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, fontSize = 16.sp)
        value()
    }
}

/** One value: the remote one, and the local one to set over it. */
@Composable
private fun NodeEditor(node: ConfigNode<*>, viewModel: DebugMenuViewModel) {
    Text(node.key, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
    ValueRow("Remote") { Text(node.remoteValue.toString(), color = Color.Gray) }
    // A Boolean node saves on every toggle, as the text "true" or "false"; any other node is
    // edited as text and saved only with Save.
    if (node is BooleanConfigNode) {
        ValueRow("Local") {
            Switch(node.localValue ?: node.remoteValue, { viewModel.setLocalValue(node, it.toString()) })
        }
    } else {
        // Keyed on node, so when a save brings a new Loaded node the field restarts from the new
        // value instead of keeping stale text.
        var text by remember(node) { mutableStateOf((node.localValue ?: node.remoteValue).toString()) }
        OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = { Text("Local") })
        Button({ viewModel.setLocalValue(node, text) }) { Text("Save") }
    }
    // Null clears the override, so the remote value applies again.
    TextButton({ viewModel.setLocalValue(node, null) }) { Text("Use the remote value") }
    TextButton({ viewModel.closeEditor() }) { Text("Back") }
}
