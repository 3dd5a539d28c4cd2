/*
 * Lets a destination give only a name, a way to read its arguments and its content, and fills in
 * the rest of the navigation spec from them. Arguments from a Bundle or a SavedStateHandle both go
 * through fromBundle, a Direction is built from the route alone, and the content runs inside an
 * N0_2 wrapped around the library's scope.
 */
package paywall

import F0.N0_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

/** A destination of the paywall graph: [name] is its base route, [fromBundle] reads its arguments. */
interface VeltenixSession : DestinationSpec<Any?> {
    val name: String

    fun fromBundle(bundle: Bundle?): Any?

    @Composable
    fun N0_2.Content()

    override val baseRoute: String get() = name

    override fun argsFrom(bundle: Bundle?): Any? = fromBundle(bundle)

    /**
     * The handle's keys and values are copied into a Bundle so that both paths share one parser;
     * bundleOf throws on a value type a Bundle cannot hold.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any? =
        fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    override fun invoke(navArgs: Any?): Direction = Direction(route)

    @Composable
    override fun DestinationScope<Any?>.Content() {
        N0_2(this).Content()
    }
}
