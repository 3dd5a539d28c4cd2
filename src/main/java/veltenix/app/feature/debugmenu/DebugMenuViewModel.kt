package veltenix.app.feature.debugmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigFlowLambda
import app.config.ConfigNode
import app.config.ConfigRepository
import app.config.RootConfigNode
import app.remoteconfig.RemoteConfigPrefs
import app.state.LoadState
import app.state.Loaded
import config.LayeredConfigProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import veltenix.app.feature.debugmenu.config.edit.DebugMenuEditConfigInputParams
import javax.inject.Inject

/**
 * The debug menu's config editor: the remote config values with their local overrides, and the
 * switch that makes the overrides count.
 */
@HiltViewModel
class DebugMenuViewModel @Inject constructor(
    private val repository: ConfigRepository,
    private val localConfig: RemoteConfigPrefs,
) : ViewModel() {
    private val mutableNodes = MutableStateFlow<List<ConfigNode<*>>?>(null)

    /** Every config value; null while they load. */
    val nodes: StateFlow<List<ConfigNode<*>>?> = mutableNodes

    private val mutableEditor = MutableStateFlow<LoadState?>(null)

    /** The open node editor: loading, then the node with its root; null while none is open. */
    val editor: StateFlow<LoadState?> = mutableEditor

    private val mutableLocalConfigEnabled =
        MutableStateFlow(localConfig.prefs.getBoolean(LayeredConfigProvider.LOCAL_CONFIG_ENABLED_KEY, false))

    val localConfigEnabled: StateFlow<Boolean> = mutableLocalConfigEnabled

    init {
        reload()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun load() = RootConfigNode(ConfigFlowLambda(repository)(null, null) as List<ConfigNode<*>>)

    private fun reload() {
        viewModelScope.launch { mutableNodes.value = load().nodes }
    }

    /** Opens the editor of the node at [params]' path. */
    fun edit(params: DebugMenuEditConfigInputParams) {
        viewModelScope.launch {
            flow<LoadState> {
                val root = load()
                emit(Loaded(root, root.nodes.first { it.key == params.nodePath.last() }))
            }.onStart { ConfigFlowLambda()(this, null) }.collect { mutableEditor.value = it }
        }
    }

    /** Overrides [node] with [value] (null: back to the remote value) and shows the change. */
    fun setLocalValue(node: ConfigNode<*>, value: String?) {
        localConfig.putString(node.key, value)
        edit(DebugMenuEditConfigInputParams(listOf(node.key)))
        reload()
    }

    fun closeEditor() {
        mutableEditor.value = null
    }

    /** The switch the config provider reads before each local override (a Boolean, not a config string). */
    fun setLocalConfigEnabled(enabled: Boolean) {
        localConfig.prefs.edit().putBoolean(LayeredConfigProvider.LOCAL_CONFIG_ENABLED_KEY, enabled).apply()
        mutableLocalConfigEnabled.value = enabled
    }
}
