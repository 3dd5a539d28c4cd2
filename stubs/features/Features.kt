// Stand-in: compose-destinations' nav graph spec under the names a feature module implements.
package features

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

interface FeatureRoute : DestinationSpec<Any?>

interface FeatureModule : NavGraphSpec {
    fun getModuleKey(): String
    fun getModuleName(): String
    fun getRequiredModules(): List<String>
    fun getRouteMap(): Map<String, FeatureRoute>
    fun getEntryPoint(): FeatureRoute

    override val route: String get() = getModuleKey()
    override val startRoute: Route get() = getEntryPoint()

    @Suppress("UNCHECKED_CAST")
    override val destinationsByRoute: Map<String, DestinationSpec<*>>
        get() = getRouteMap() as Map<String, DestinationSpec<*>>

    override val nestedNavGraphs: List<NavGraphSpec> get() = emptyList()
}
