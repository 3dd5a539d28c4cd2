package config

import app.flow.RemoteConfig

/**
 * Config values by key.
 */
interface ConfigProvider {
    fun lookup(key: String): String?

    val keys: Set<String>

    val settings: RemoteConfig
}
