/*
 * Checks how ConfigFlowLambda turns remote config values, merged with a locally stored override,
 * into typed config nodes, and what it does when it is given a collector instead.
 */
package app.config

import app.remoteconfig.RemoteConfigPrefs
import app.state.Loading
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import concurrency.AppDispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App

@RunWith(RobolectricTestRunner::class)
class ConfigFlowLambdaTest {
    @Test
    fun loadsNodesWithoutIosAndExperimentKeys() = runBlocking {
        // The local prefs hold dark_mode = "true", which shows up as the third field of the
        // boolean node, while the remote "false" becomes its value.
        val local = RemoteConfigPrefs(RuntimeEnvironment.getApplication() as App)
        local.putString("dark_mode", "true")
        val remote = FirebaseRemoteConfig(
            mapOf("ios_paywall" to "true", "experiment_x" to "1", "IOS_banner" to "off", "dark_mode" to "false"),
        )
        val repo = ConfigRepository(AppDispatchers(), RemoteConfigStore(remote), local)
        // ios_paywall and experiment_x are dropped, but IOS_banner is kept, so the expected prefix
        // match is case-sensitive. The value "off" yields a string node and "false" a boolean
        // node.
        assertEquals(
            listOf(StringConfigNode("IOS_banner", "off", null), BooleanConfigNode("dark_mode", false, true)),
            ConfigFlowLambda(repo)(null, null),
        )
    }

    @Test
    fun loadingTypeEmitsTheLoadingState() = runBlocking {
        val emitted = mutableListOf<Any?>()
        // When a collector is passed, the lambda emits Loading to it once and returns Unit instead
        // of a list.
        assertEquals(Unit, ConfigFlowLambda()(FlowCollector<Any?> { emitted.add(it) }, null))
        assertEquals(listOf<Any?>(Loading), emitted)
    }
}
