/*
 * Adapts the Compose Destinations spec to a smaller contract. Implementers supply a name, a style,
 * an argument parser and content on a NavBackStackEntry. The default members map the library's
 * base route, style, both argsFrom overloads and content onto these.
 */
package app.core.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import navscope.NavBackStackEntry

/**
 * A destination of the core navigation: [name] is its base route, [type] its style, and
 * [parseArguments] reads its arguments.
 */
interface NavigationDestination : DestinationSpec<Any?> {
    val name: String
    val type: DestinationStyle

    fun parseArguments(bundle: Bundle?): Any?

    @Composable
    fun NavBackStackEntry.Content()

    override val baseRoute: String get() = name

    override val style: DestinationStyle get() = type

    override fun argsFrom(bundle: Bundle?): Any? = parseArguments(bundle)

    /**
     * The saved-state handle is copied into a Bundle key by key, so both argsFrom paths end in
     * parseArguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any? =
        parseArguments(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    override fun invoke(navArgs: Any?): Direction = Direction(route)

    @Composable
    override fun DestinationScope<Any?>.Content() {
        // Wraps the library's destination scope in NavBackStackEntry, so implementers write their
        // content against that type.
        NavBackStackEntry(this).Content()
    }
}
