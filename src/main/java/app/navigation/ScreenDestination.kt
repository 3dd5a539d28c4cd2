package app.navigation

import F0.N0_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * A destination of the reshoot flow: [a] is its route, [i] its base route, [c] its deep links, [d]
 * its style, [e] reads its arguments and [h] shows it.
 */
interface ScreenDestination<T> : DestinationSpec<T>, Direction {
    fun a(): String
    fun c(): List<NavDeepLink>
    fun d(): DestinationStyle
    fun e(bundle: Bundle?): T
    fun i(): String

    @Composable
    fun N0_2.h()

    override val route: String get() = a()
    override val baseRoute: String get() = i()
    override val deepLinks: List<NavDeepLink> get() = c()
    override val style: DestinationStyle get() = d()

    override fun argsFrom(bundle: Bundle?): T = e(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        e(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    override fun invoke(navArgs: T): Direction = Direction(route)

    @Composable
    override fun DestinationScope<T>.Content() {
        N0_2(this).h()
    }
}
