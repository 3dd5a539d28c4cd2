/*
 * Draws a plain dialog's body from a DialogContentState. With JvmName and JvmMultifileClass, this
 * function joins the other dialogs files in one JVM facade class named DialogDispatcher.
 */
@file:JvmName("DialogDispatcher")
@file:JvmMultifileClass

package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dialogcontent.DialogContentState

/** A plain dialog's body: its title over its message. */
@Composable
fun DialogContent(state: DialogContentState) {
    // 24 dp padding on every side and 12 dp between the title and the message.
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(state.title, style = MaterialTheme.typography.titleLarge)
        Text(state.message, style = MaterialTheme.typography.bodyMedium)
    }
}
