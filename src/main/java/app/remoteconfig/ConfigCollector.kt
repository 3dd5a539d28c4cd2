package app.remoteconfig

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers a change listener on the remote config preferences for this producer
 * and keeps it registered until the producer is closed.
 */
suspend fun ProducerScope<*>.collectRemoteConfig(prefsHolder: RemoteConfigPrefs) {
    val listener = PrefsChangeListener(this, 0)
    prefsHolder.prefs.registerOnSharedPreferenceChangeListener(listener)
    // awaitClose suspends until the channel closes or the producer is cancelled, so the listener
    // is removed on either path.
    awaitClose {
        prefsHolder.prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
