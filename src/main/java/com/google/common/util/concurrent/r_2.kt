package com.google.common.util.concurrent

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.navGraph
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.ui.node.findNearestAncestor

/**
 * App helpers (not Guava: R8 merged them into this package).
 */
object r_2 {
    /** While [enabled], system back runs [onBack] instead of leaving the screen. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun a(enabled: Boolean, onBack: () -> Unit) = androidx.activity.compose.BackHandler(enabled, onBack)

    /** A property group of one entry, or null (no group) when the value is null. */
    @JvmStatic
    fun K(key: String, value: Any?): Map<String, Any?>? = value?.let { mapOf(key to it) }

    /** The top-level graph of [navController]. */
    @JvmStatic
    fun D(navController: NavController): NavGraphSpec = navController.navGraph

    /** [value] encoded for a route argument. */
    @JvmStatic
    fun t(value: String): String = RouteEncoding.encode(value)

    /** The destination [entry] shows. */
    @JvmStatic
    fun q(entry: androidx.navigation.NavBackStackEntry): com.ramcosta.composedestinations.spec.DestinationSpec<*> = entry.destination()

    /** [json] as a map: nested objects as maps, arrays as lists, JSON null as null. */
    @JvmStatic
    fun R(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith { plain(json.get(it)) }

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> R(value)
        is JSONArray -> List(value.length()) { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    /** Whether the screen is a compact one (narrower than 360 dp): buttons and spacing shrink on it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun J(): Boolean = androidx.compose.ui.platform.LocalConfiguration.current.screenWidthDp < 360

    /** The nearest ancestor of [node] that is a traversable node of [key]. */
    @JvmStatic
    fun w(node: androidx.compose.ui.node.DelegatableNode, key: Any?): Any? = node.findNearestAncestor(key)
}
