package dialogcontent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import dialog.ui.DialogDefaults
import dialog.ui.DialogResult
import dialog.ui.DialogResultCallback
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import results.ResultSink
import veltenix.app.core.ui.component.dialog.DialogInputParams

/**
 * The dialog opened under [navArgs] (its [NavigationUniqueKey]): shows the [DialogInputParams]
 * saved for it and hands the answer to [resultSink], confirmed or not, with the dialog's id and
 * payload.
 */
@Composable
fun DialogContent(navArgs: Any?, resultSink: ResultSink<DialogResult>) {
    val params = remember(navArgs) { NavArgsStore.load(navArgs as NavigationUniqueKey, DialogInputParams.CREATOR) }
    dialog.ui.DialogContent(
        params.title,
        params.message,
        params.confirmButtonText ?: DialogDefaults.titleStyle,
        params.cancelButtonText ?: DialogDefaults.titleStyle,
        params.confirmButtonColor ?: DialogDefaults.containerColor,
        params.cancelButtonColor ?: DialogDefaults.contentColor,
        DialogProperties(),
        DialogResultCallback(resultSink, params, 1),
        DialogResultCallback(resultSink, params, 0),
        0,
        0,
    ).invoke(currentComposer, 0)
}
