/*
 * Each settings action is a singleton object, so a when over SettingsAction can cover every case.
 */
package app.settings

/** What the user does on the settings screen. */
sealed interface SettingsAction {
    object NavigateBack : SettingsAction
    /**
     * Shows or hides the debug menu item; the flag lives in the view model's state.
     */
    object ToggleDebugMode : SettingsAction
    object OpenAppInfo : SettingsAction
    object RateApp : SettingsAction
    object OpenSourceLicenses : SettingsAction
    object OpenAccountCenter : SettingsAction
    object SendFeedback : SettingsAction
    object OpenWebDav : SettingsAction
    object OpenDebugMenu : SettingsAction
}
