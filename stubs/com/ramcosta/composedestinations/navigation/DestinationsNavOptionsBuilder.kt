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

    fun popUpTo(route: Route, popUpToBuilder: PopUpToBuilder.() -> Any? = {}) =
        builder.popUpTo(route.route) { popUpToBuilder() }
}

fun DestinationsNavigator.navigate(direction: Direction, builder: DestinationsNavOptionsBuilder.() -> Any?) =
    navigate(direction, false) { DestinationsNavOptionsBuilder(this).builder() }
