package app.remoteconfig

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwards preference changes into [producer]: kind 1 sends the changed key (null after clear()),
 * kind 0 sends Unit to the remote-config collector.
 */
class PrefsChangeListener(
    private val producer: ProducerScope<*>,
    private val kind: Int,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    @Suppress("UNCHECKED_CAST")
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        val channel = producer as ProducerScope<Any?>
        when (kind) {
            1 -> channel.trySend(key)
            else -> channel.trySend(Unit)
        }
    }
}
