package app.config

/** One switchable setting of the debug config list. */
data class ConfigItem(val title: String, val enabled: Boolean)
