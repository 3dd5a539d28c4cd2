/*
 * Carries out a settings event on the screen's side: leaving, the debug menu, a link, a mail to
 * support, a dialog, the clipboard, a snackbar or the paywall. Events are untyped. The two action
 * objects are matched by equality and the result classes by type, and any other value falls
 * through and does nothing. Events that need navigation use the navigator cast to
 * SettingsBindings, while links and mail go out as intents.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.dialog.results.OpenLink
import app.dialog.results.OpenPaywall
import app.dialog.results.OpenSupportScreen
import app.dialog.results.SaveTextInClipboard
import app.dialog.results.ShowDialog
import app.dialog.results.ShowSnackbar
import app.nav.bindings.SettingsBindings
import events.PaywallSubScreenSource
import veltenix.app.feature.debugmenu.DebugMenuActivity
import veltenix.app.R

/** Does what a settings event asks: through the screen's snackbar host, the clipboard, an intent or the navigator. */
suspend fun handleSettingsEvent(
    event: Any?,
    snackbarHostState: SnackbarHostState,
    clipboardManager: ClipboardManager,
    context: Context,
    navigator: SettingsNavigator,
) {
    // The cast needs the navigator to be SettingsBindings; any other implementation throws
    // ClassCastException.
    val bindings = navigator as SettingsBindings
    when (event) {
        SettingsAction.NavigateBack -> bindings.activityNavigator.navigateUp()
        // The debug menu opens as its own activity, outside this screen's navigation.
        SettingsAction.OpenDebugMenu -> context.startActivity(Intent(context, DebugMenuActivity::class.java))
        is OpenLink -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.link)))
        is OpenSupportScreen -> context.startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${event.email}"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(event.email))
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.settings_feedback_text, event.userId))
        )
        is ShowDialog -> bindings.showDialog(
            event.dialogId,
            event.title,
            event.message,
            event.confirmButtonText,
            event.cancelButtonText,
            event.confirmButtonColor?.value?.toLong(),
            event.cancelButtonColor?.value?.toLong(),
            null,
        )
        is SaveTextInClipboard -> clipboardManager.setText(AnnotatedString(event.text))
        // Suspends while the snackbar shows; later events wait for it.
        is ShowSnackbar -> snackbarHostState.showSnackbar(context.getString(event.text.resId))
        is OpenPaywall -> bindings.paywallNavigator.openPaywall(PaywallSubScreenSource.SETTINGS, event.paywallType, null)
    }
}
