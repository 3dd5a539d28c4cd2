// Stand-in: compose-destinations 1.11's navigation options builder and the navigate() form that takes
// it, which 1.10.2 lacks; both hand on to the navigation library's NavOptionsBuilder.
package com.ramcosta.composedestinations.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.Route

class DestinationsNavOptionsBuilder(private val builder: NavOptionsBuilder) {
    var launchSingleTop: Boolean
        get() = builder.launchSingleTop
        set(value) {
            builder.launchSingleTop = value
        }

    /** [route] is a Route or a Direction (1.11's RouteOrDirection; 1.10.2 has no type for either). */
    fun popUpTo(route: Any, popUpToBuilder: PopUpToBuilder.() -> Any? = {}) =
        builder.popUpTo(if (route is Route) route.route else (route as Direction).route) { popUpToBuilder() }
}

fun DestinationsNavigator.navigate(direction: Direction, builder: DestinationsNavOptionsBuilder.() -> Any?) =
    navigate(direction, false) { DestinationsNavOptionsBuilder(this).builder() }
