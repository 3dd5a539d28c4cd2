package components

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.DialogProperties
import dialog.ui.DialogActionSlot
import dialog.ui.DialogDefaults
import dialog.ui.DialogTextSlot
import text.UiText

/**
 * The app's alert dialog: title, message, a confirm and a dismiss button. The button colours are
 * packed Compose colours; a null message or dismiss text leaves that part out.
 */
object DialogContentRenderer {

    @JvmStatic
    @Composable
    fun render(
        title: UiText,
        message: UiText?,
        confirmText: UiText,
        dismissText: UiText?,
        confirmColor: Long = DialogDefaults.containerColor,
        dismissColor: Long = DialogDefaults.contentColor,
        properties: DialogProperties = DialogProperties(),
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Back and a tap outside count as dismissing.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { DialogActionSlot(onConfirm, confirmColor, confirmText).invoke(currentComposer, 0) },
            dismissButton = { DialogActionSlot(dismissText, onDismiss, dismissColor).invoke(currentComposer, 0) },
            title = { DialogTextSlot(title, 0).invoke(currentComposer, 0) },
            text = { DialogTextSlot(message, 1).invoke(currentComposer, 0) },
            properties = properties,
        )
    }
}
