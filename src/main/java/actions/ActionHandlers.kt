package actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.settings.SettingsAction
import app.settings.SettingsViewModelLegacy

/** Hands the settings screen's actions to its view model. */
@Composable
fun rememberActionHandler(viewModel: SettingsViewModelLegacy): (SettingsAction) -> Unit =
    remember(viewModel) { { action -> viewModel.onAction(action) } }
