package app.settings

/** The settings screen's navigator: the screen's bindings (app.nav.bindings.SettingsBindings). */
interface SettingsNavigator
