package prefs

import android.content.SharedPreferences
import app.remoteconfig.PrefsChangeListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers a change listener on [preferences] and suspends until the producer is closed
 */
internal suspend fun ProducerScope<Any?>.watchPreferences(preferences: SharedPreferences) {
  // SharedPreferences holds listeners weakly, so this local keeps it reachable while suspended.
  val listener = PrefsChangeListener(this, 1)
  preferences.registerOnSharedPreferenceChangeListener(listener)
  // Suspends until the channel closes or the collector cancels.
  awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
