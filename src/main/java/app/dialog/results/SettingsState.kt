/*
 * Immutable settings screen state holding the pro flag, debug menu visibility, progress flag and
 * version strings.
 */
package app.dialog.results

import app.base.contract.UiState

data class SettingsState(
    val isUserPro: Boolean,
    val displayDebugMenuItem: Boolean,
    val shouldShowProgress: Boolean,
    val appVersionName: String,
    val appVersionCode: String
) : UiState
