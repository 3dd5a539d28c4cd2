package com.google.common.util.concurrent

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.utils.navGraph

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
}
