/*
 * Renders the settings screen in Compose and connects it to a legacy view model. SettingsScreen
 * reads the view model's state, sends user actions through an action handler, and passes events
 * and navigation results to ObserveSettingsEffects. SettingsContent stacks the sections in a
 * scrolling column inside a Box, and draws the top bar, an optional progress overlay and the
 * snackbar host over that column. Each section turns taps into SettingsAction values and passes
 * them up through actionListener. Two small helpers at the end build a backtick-quoted trigger
 * name and turn a SizeSpec into an android.util.Size.
 */
package app.settings

import actions.rememberActionHandler
import android.content.Context
import android.util.Size
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import components.ProgressOverlay
import components.TopBar
import geometry.SizeSpec
import headers.SectionHeader
import items.SettingsItem
import app.nav.bindings.SettingsBindings
import app.dialog.results.SettingsState
import text.DialogText
import texts.PlainText
import theme.CardColor
import toggles.SwitchItem
import veltenix.app.R

/**
 * Sets up the screen's side effects: one-off view-model events, navigation and dialog results, and
 * a back handler. It draws no UI, so it can be called before the content without changing the
 * layout.
 */
@Composable
fun ObserveSettingsEffects(
    context: Context,
    navigator: SettingsNavigator,
    viewModel: SettingsViewModelLegacy,
    clipboardManager: ClipboardManager,
    snackbarHostState: SnackbarHostState,
) {
    // The closure bundles the snackbar host, clipboard, context and navigator, so
    // handleSettingsEvent can show messages, copy text or navigate without the view model holding
    // any UI objects.
    val onEvent: suspend (Any?) -> Unit = { event ->
        handleSettingsEvent(event, snackbarHostState, clipboardManager, context, navigator)
    }

    // Collect one-off events while the screen is at least started
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the collection starts once when this enters composition and is not
    // restarted on recomposition. It is cancelled only when this leaves composition.
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
        // starts a new one when it comes back. While the screen is stopped, no event is handled.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { onEvent(it) }
        }
    }

    // Handle navigation results
    val dispatcher = navigator as SettingsBindings
    // Results from screens opened through the navigator go back to the view model, which can
    // update state in response.
    dispatcher.onResult { viewModel.onResult(it) }
    // Dialog results take a separate path to the view model's onDialogResult.
    dispatcher.onDialogResult { viewModel.onDialogResult(it) }

    // The first argument is false, so this handler is disabled and back presses do not reach
    // viewModel.onBackPressed through it.
    BackHandler(false) { viewModel.onBackPressed() }
}

/**
 * Entry point of the screen. It gets a Hilt-provided view model by default, so callers usually
 * pass only the navigator.
 */
@Composable
fun SettingsScreen(
    navigator: SettingsNavigator,
    viewModel: SettingsViewModelLegacy = hiltViewModel(),
) {
    val clipboardManager = LocalClipboardManager.current
    // Delegated state, so each new SettingsState from the view model recomposes the content below.
    val prefs by viewModel.state.collectAsState()
    val onAction = rememberActionHandler(viewModel)

    val context = LocalContext.current

    // Remembered, so the same host survives recomposition. The effects post snackbars to this
    // instance and SettingsContent displays them, so both must receive it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Called before the content so the effect and result registrations sit next to the state they
    // serve. It emits no layout of its own.
    ObserveSettingsEffects(
        context = context,
        navigator = navigator,
        viewModel = viewModel,
        clipboardManager = clipboardManager,
        snackbarHostState = snackbarHostState,
    )

    SettingsContent(
        prefs = prefs,
        actionListener = onAction,
        snackbarHostState = snackbarHostState,
    )
}

/**
 * Stateless layout that depends only on prefs and the listener, so it can be previewed or tested
 * without a view model.
 */
@Composable
fun SettingsContent(
    prefs: SettingsState,
    actionListener: (SettingsAction) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // Box children are drawn in order: the list first, then the top bar, the progress overlay and
    // the snackbar host on top. The list's 64dp top padding keeps its first section from starting
    // under the top bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
    ) {
        // Settings List
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
                .padding(top = 64.dp, bottom = 16.dp),
        ) {
            // Switch Section
            DialogSwitchSection(
                checked = prefs.displayDebugMenuItem,
                actionListener = { actionListener(it) },
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            // Each section is separated by a 40dp gap. The section modifiers add 16dp of
            // horizontal inset.
            Spacer(modifier = Modifier.height(40.dp))

            // Version Section
            VersionSection(
                versionName = prefs.appVersionName,
                buildNumber = prefs.appVersionCode,
                actionListener = { actionListener(it) },
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            Spacer(modifier = Modifier.height(40.dp))

            ActionsSection(
                actionListener = { actionListener(it) },
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            // The WebDav section appears only for pro users. Its spacer sits inside the same
            // branch, so no extra gap is left when the section is hidden.
            if (prefs.isUserPro) {
                Spacer(modifier = Modifier.height(40.dp))
                WebDavSection(
                    actionListener = { actionListener(it) },
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }

            // Adds the navigation-bar inset plus 16dp at the end of the scroll, so the last card
            // can scroll clear of the bottom edge.
            Spacer(modifier = Modifier.navigationBarsPadding().height(16.dp))
        }

        // Top bar
        TopBar(
            { actionListener(SettingsAction.NavigateBack) },
            Modifier.statusBarsPadding().fillMaxWidth(),
            DialogText(R.string.settings_title),
        )

        // Drawn after the list and the top bar and filling the Box, so while shouldShowProgress is
        // true it covers both.
        if (prefs.shouldShowProgress) {
            ProgressOverlay(PlainText(""), Modifier.fillMaxSize(), 0.3f)
        }

        // Added last and aligned to BottomCenter, so snackbars appear above the list and the
        // overlay.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.wrapContentSize().align(Alignment.BottomCenter),
        )
    }
}

/**
 * The switch shows prefs.displayDebugMenuItem and only sends ToggleDebugMode. Its position changes
 * only after the view model publishes new state.
 */
@Composable
fun DialogSwitchSection(
    checked: Boolean,
    actionListener: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.settings_switch_header), Modifier.padding(horizontal = 8.dp))

        Spacer(modifier = Modifier.height(12.dp))

        SwitchItem(
            checked = checked,
            onClick = { actionListener(SettingsAction.ToggleDebugMode) },
            modifier = Modifier.fillMaxWidth(),
        )
        // While the switch is on, the debug menu can be opened.
        if (checked) SettingsItem(stringResource(R.string.settings_debug_menu)) { actionListener(SettingsAction.OpenDebugMenu) }
    }
}

/**
 * A card with three tappable rows, separated by inset dividers, then a row that only displays the
 * version.
 */
@Composable
fun VersionSection(
    versionName: String,
    buildNumber: String,
    actionListener: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.settings_version_header), Modifier.padding(horizontal = 8.dp))

        Spacer(modifier = Modifier.height(12.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(CardColor, RoundedCornerShape(16.dp)),
        ) {
            SettingsItem(stringResource(R.string.settings_app_info)) { actionListener(SettingsAction.OpenAppInfo) }

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = Color.Black.copy(alpha = 0.1f),
            )

            SettingsItem(stringResource(R.string.settings_rate_app)) { actionListener(SettingsAction.RateApp) }

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = Color.Black.copy(alpha = 0.1f),
            )

            SettingsItem(stringResource(R.string.settings_licenses)) { actionListener(SettingsAction.OpenSourceLicenses) }

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = Color.Black.copy(alpha = 0.1f),
            )

            // Version row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.settings_version),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp,
                )
                // The format string receives versionName first and buildNumber second. Swapping
                // the arguments would swap their places in the displayed text.
                Text(
                    text = stringResource(R.string.settings_version_format, versionName, buildNumber),
                    modifier = Modifier.padding(end = 16.dp),
                    color = Color.Black.copy(alpha = 0.54f),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 24.sp,
                )
            }
        }
    }
}

/**
 * A card with two rows, account centre and feedback, each sending its own action.
 */
@Composable
fun ActionsSection(
    actionListener: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.settings_actions_header), Modifier.padding(horizontal = 8.dp))

        Spacer(modifier = Modifier.height(12.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(CardColor, RoundedCornerShape(16.dp)),
        ) {
            SettingsItem(stringResource(R.string.settings_account_centre)) { actionListener(SettingsAction.OpenAccountCenter) }

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = Color.Black.copy(alpha = 0.1f),
            )

            SettingsItem(stringResource(R.string.settings_send_feedback)) { actionListener(SettingsAction.SendFeedback) }
        }
    }
}

/**
 * A single-row card. SettingsContent shows it only when prefs.isUserPro is true.
 */
@Composable
fun WebDavSection(
    actionListener: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.settings_webdav_header), Modifier.padding(horizontal = 8.dp))

        Spacer(modifier = Modifier.height(12.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(CardColor, RoundedCornerShape(16.dp)),
        ) {
            SettingsItem(stringResource(R.string.settings_webdav)) { actionListener(SettingsAction.OpenWebDav) }
        }
    }
}

/**
 * Builds a trigger identifier from the table name and trigger type. For example, ("notes",
 * "INSERT") gives "`room_table_modification_trigger_notes_INSERT`", with the backticks included so
 * the result quotes as one SQL identifier.
 */
fun triggerName(tableName: String, triggerType: String): String {
    return "`room_table_modification_trigger_${tableName}_$triggerType`"
}

/**
 * Builds an android.util.Size by passing SizeSpec's width() and height() results in that order.
 */
fun SizeSpec.toSize(): Size {
    return Size(width(), height())
}
