/*
 * Checks LayeredConfigProvider, which layers RemoteConfigPrefs over a RemoteConfigProvider built
 * from a fixed map of remote values. The first test shows a local value counts only while
 * LOCAL_CONFIG_ENABLED_KEY is true, and only for the key it sets. The second shows
 * collectRemoteConfig passes local changes to its collector until the collecting job is cancelled.
 */
package config

import app.flow.RemoteConfigProvider
import app.remoteconfig.RemoteConfigPrefs
import app.remoteconfig.collectRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App

@RunWith(RobolectricTestRunner::class)
class LayeredConfigProviderTest {
    private val local = RemoteConfigPrefs(RuntimeEnvironment.getApplication() as App)
    private val provider = LayeredConfigProvider(RemoteConfigProvider(mapOf("paywall" to "remote", "other" to "r2")), local)

    @Test
    fun localOverrideCountsOnlyWhileTheSwitchIsOn() {
        local.putString("paywall", "local")
        // A local "local" is stored, but with the switch still off the remote value wins.
        assertEquals("remote", provider.lookup("paywall"))
        local.prefs.edit().putBoolean(LayeredConfigProvider.LOCAL_CONFIG_ENABLED_KEY, true).apply()
        assertEquals("local", provider.lookup("paywall"))
        assertEquals("r2", provider.lookup("other"))
        // Once null is put for the key, lookup falls back to the remote value even though the
        // switch is on.
        local.putString("paywall", null)
        assertEquals("remote", provider.lookup("paywall"))
        // keys equals the two remote keys.
        assertEquals(setOf("paywall", "other"), provider.keys)
    }

    @Test
    fun localChangesReachTheCollectorUntilItIsClosed() {
        var changes = 0
        // Unconfined runs the collector in this thread, so the first change is counted before
        // job.cancel runs.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            callbackFlow<Any?> { collectRemoteConfig(local) }.collect { changes++ }
        }
        local.putString("paywall", "a")
        job.cancel()
        local.putString("paywall", "b")
        // Only "a" is counted: "b" comes after cancel, and a change still delivered then would
        // make it 2.
        assertEquals(1, changes)
    }
}
