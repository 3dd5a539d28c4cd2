// Stand-in: minified names of the navigation library's argument builders and nav types.
package navargs

import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

typealias NavArgumentBuilder = androidx.navigation.NavArgumentBuilder

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Any?): NamedNavArgument =
    androidx.navigation.navArgument(name) { builder() }

object NavArgumentFactory {
    fun create(name: String, builder: NavArgumentBuilder.() -> Any?): NamedNavArgument = navArgument(name, builder)
}

object ArgumentReader {
    @JvmField
    val STRING: DestinationsStringNavType = DestinationsStringNavType
}
