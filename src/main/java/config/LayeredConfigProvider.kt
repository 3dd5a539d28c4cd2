package config

import app.flow.RemoteConfig
import app.flow.RemoteConfigProvider
import app.remoteconfig.RemoteConfigPrefs

/**
 * Composite that consults [RemoteConfigPrefs] first, but only when the
 * `local_config_enabled` switch in the local prefs' SharedPreferences is on.
 * Otherwise it passes through to the wrapped provider.
 *
 * Keys not overridden by a local pref fall through to [remote].
 */
class LayeredConfigProvider(
    private val remote: RemoteConfigProvider,
    private val local: RemoteConfigPrefs,
) : ConfigProvider {

    override fun lookup(key: String): String? {
        // The switch is read on every lookup, so toggling it applies at once; if it was never
        // written it counts as off.
        val enabled = local.prefs.getBoolean(LOCAL_CONFIG_ENABLED_KEY, false)
        // A null local value falls through to the remote provider, not to null.
        if (enabled) local.getString(key)?.let { return it }
        return remote.lookup(key)
    }

    /**
     * Only remote keys are listed, so a key set solely in local prefs is not included.
     */
    override val keys: Set<String> get() = remote.keys

    override val settings: RemoteConfig get() = remote.settings

    companion object {
        const val LOCAL_CONFIG_ENABLED_KEY = "local_config_enabled"
    }
}
