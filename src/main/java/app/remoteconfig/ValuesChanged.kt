package app.remoteconfig

/** The config values that changed, handed to whoever watches them. */
data class ValuesChanged(val values: List<Any?>)
