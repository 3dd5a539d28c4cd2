/*
 * Holds the settings state and turns user actions into one-off events on a buffered channel, which
 * the screen collects and passes to handleSettingsEvent. onAction either changes state (the debug
 * toggle) or sends an event. Paywall and dialog answers go through reduce. Only the confirm of the
 * app-info dialog has a follow-up: it sends the copied text and then a snackbar.
 */
package app.settings

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dialog.ui.DialogResult
import app.dialog.results.DialogResultReturned
import app.dialog.results.OpenLink
import app.dialog.results.OpenPaywall
import app.dialog.results.OpenSupportScreen
import app.dialog.results.PaywallResultReturned
import app.dialog.results.SaveTextInClipboard
import app.dialog.results.SettingsState
import app.dialog.results.ShowDialog
import app.dialog.results.ShowSnackbar
import app.dialog.results.StateChange
import billing.BillingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paywall.PaywallResult
import paywalltype.PaywallType
import prefs.UserPrefs
import text.DialogText
import veltenix.app.App
import veltenix.app.R
import javax.inject.Inject

/**
 * The settings: the debug switch, the app's version, and the actions, each turned into an event
 * for the screen (a link, a mail, a dialog, the paywall, the clipboard or a snackbar).
 */
@HiltViewModel
class SettingsViewModelLegacy @Inject constructor(
    private val app: Application,
    billingRepository: BillingRepository,
) : ViewModel() {
    /**
     * The user id for the feedback mail and the copied app info is read from here; the cast needs
     * the Application to be App.
     */
    private val userPrefs = UserPrefs(app as App)

    /**
     * Read once at creation; flag 0 asks for no extra package data.
     */
    private val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)

    /**
     * isUserPro takes the premium state at creation; after that, only a Purchased paywall result
     * changes it, to true.
     */
    private val mutableState = MutableStateFlow(
        SettingsState(
            isUserPro = billingRepository.premiumState().value,
            displayDebugMenuItem = false,
            shouldShowProgress = false,
            appVersionName = packageInfo.versionName.orEmpty(),
            appVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toString(),
        )
    )

    val state: StateFlow<SettingsState> = mutableState.asStateFlow()

    /**
     * BUFFERED lets a send finish without waiting for a collector until the buffer fills, and
     * receiveAsFlow gives each event to one collector only.
     */
    private val eventChannel = Channel<Any?>(Channel.BUFFERED)

    /** One-off events for the screen, in the order they were sent. */
    val events: Flow<Any?> = eventChannel.receiveAsFlow()

    fun onAction(action: SettingsAction) {
        when (action) {
            SettingsAction.ToggleDebugMode -> mutableState.update { it.copy(displayDebugMenuItem = !it.displayDebugMenuItem) }
            // Leaving the screen and opening the debug menu are the screen's to do.
            SettingsAction.NavigateBack, SettingsAction.OpenDebugMenu -> send(action)
            // The dialog's Copy puts the version and the user id on the clipboard.
            SettingsAction.OpenAppInfo -> send(dialog(APP_INFO_DIALOG, R.string.settings_app_info, R.string.settings_app_info_message, R.string.settings_copy))
            // Rating opens the store page for this app's package name.
            SettingsAction.RateApp -> send(OpenLink("https://play.google.com/store/apps/details?id=${app.packageName}"))
            SettingsAction.OpenSourceLicenses -> send(dialog(LICENSES_DIALOG, R.string.settings_licenses, R.string.settings_licenses_message, null))
            // Pro users are sent to the store's subscriptions page; other users get the settings
            // paywall.
            SettingsAction.OpenAccountCenter -> send(
                if (state.value.isUserPro) OpenLink(SUBSCRIPTIONS_LINK) else OpenPaywall(PaywallType.SETTINGS)
            )
            // A missing user id becomes an empty string.
            SettingsAction.SendFeedback -> send(OpenSupportScreen(userId = userPrefs.userId.orEmpty()))
            SettingsAction.OpenWebDav -> send(dialog(WEBDAV_DIALOG, R.string.settings_webdav, R.string.settings_webdav_message, null))
        }
    }

    /** The paywall's answer. */
    fun onResult(result: PaywallResult) = reduce(PaywallResultReturned(result))

    /** A dialog's answer. */
    fun onDialogResult(result: DialogResult) = reduce(DialogResultReturned(result))

    fun onBackPressed() = onAction(SettingsAction.NavigateBack)

    /**
     * A Purchased paywall result marks the user as pro; any other paywall result leaves the state
     * as it is.
     */
    private fun reduce(change: StateChange) {
        when (change) {
            is PaywallResultReturned ->
                if (change.paywallResult == PaywallResult.Purchased) mutableState.update { it.copy(isUserPro = true) }
            is DialogResultReturned -> {
                val result = change.dialogResult
                // retryable is the dialog's confirm button.
                if (result.key == APP_INFO_DIALOG && result.retryable) {
                    // The text is built from the current state, so the copied version matches what
                    // the screen shows.
                    val info = state.value
                    // Sends two events: the clipboard text first, then the confirmation snackbar.
                    send(SaveTextInClipboard(app.getString(R.string.settings_app_info_text, info.appVersionName, info.appVersionCode, userPrefs.userId.orEmpty())))
                    send(ShowSnackbar(DialogText(R.string.settings_copied)))
                }
            }
        }
    }

    /**
     * Builds a dialog event. A null confirm falls back to the OK text, and both button colors are
     * left unset.
     */
    private fun dialog(id: String, title: Int, message: Int, confirm: Int?) = ShowDialog(
        id,
        DialogText(title),
        DialogText(message),
        DialogText(confirm ?: R.string.settings_ok),
        // Without a text of its own the dismiss button reads Close.
        null,
        null,
        null,
    )

    private fun send(event: Any?) {
        // Each event is sent from its own coroutine in viewModelScope, so callers never suspend.
        viewModelScope.launch { eventChannel.send(event) }
    }

    companion object {
        /**
         * Dialog ids; of these, reduce acts only on APP_INFO_DIALOG.
         */
        const val APP_INFO_DIALOG = "settings_app_info"
        const val LICENSES_DIALOG = "settings_licenses"
        const val WEBDAV_DIALOG = "settings_webdav"
        const val SUBSCRIPTIONS_LINK = "https://play.google.com/store/account/subscriptions"
    }
}
