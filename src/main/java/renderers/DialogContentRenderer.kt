@file:JvmName("DialogContentRenderer")

package renderers

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import dialog.ui.DialogResult
import dialogcontent.DialogContent
import navigation.NavigationUniqueKey
import results.ResultSink

/** The dialog destination's content for a back-stack entry that carries the dialog's "uuid". */
@Composable
fun Render(entry: NavBackStackEntry, resultSink: ResultSink<DialogResult>) {
    DialogContent(NavigationUniqueKey(requireNotNull(entry.arguments?.getString("uuid"))), resultSink)
}
