// Stand-in: minified names of the navigation library's argument builders and nav types.
package navargs

import android.os.Bundle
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
    val STRING = StringArgument
}

/** Reads a string argument out of a destination's arguments. */
object StringArgument {
    fun get(bundle: Bundle, key: String): String? = DestinationsStringNavType.get(bundle, key)

    fun read(bundle: Bundle, key: String): String? = get(bundle, key)
}
