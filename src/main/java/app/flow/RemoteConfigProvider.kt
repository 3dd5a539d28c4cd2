package app.flow

import config.ConfigProvider

/**
 * The config values that the remote config service delivered.
 */
class RemoteConfigProvider(private val values: Map<String, String>) : ConfigProvider {

    override fun lookup(key: String): String? = values[key]

    override val keys: Set<String> get() = values.keys

    override val settings: RemoteConfig get() = RemoteConfig(values)
}

/**
 * A snapshot of the remote config values.
 */
data class RemoteConfig(val values: Map<String, String>)
