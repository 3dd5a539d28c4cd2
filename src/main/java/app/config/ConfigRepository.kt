package app.config

import app.remoteconfig.RemoteConfigPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import concurrency.DispatchersProvider

/**
 * The remote config as the debug menu shows it: each remote value with its local override.
 */
class ConfigRepository(
    val dispatchers: DispatchersProvider,
    val store: RemoteConfigStore,
    private val localConfig: RemoteConfigPrefs,
) {
    /**
     * "true" and "false" become a switch, anything else a text node. The local value is the
     * override kept in the remote config prefs.
     */
    fun toConfigNode(key: String, value: FirebaseRemoteConfigValue): ConfigNode<*> {
        val remoteValue = value.asString()
        val localValue = localConfig.getString(key)
        val flag = remoteValue.toBooleanStrictOrNull()
        return if (flag != null) {
            BooleanConfigNode(key, flag, localValue?.toBooleanStrictOrNull())
        } else {
            StringConfigNode(key, remoteValue, localValue)
        }
    }
}

/**
 * Holds the remote config instance.
 */
class RemoteConfigStore(val config: FirebaseRemoteConfig)
