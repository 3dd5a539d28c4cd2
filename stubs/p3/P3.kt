// Stand-in: minified names of the navigation library's argument and pop-up builders (NavArgumentBuilder,
// PopUpToBuilder, navArgument) and of compose-destinations' string argument type; each hands on to the library.
package p3

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

typealias i = NavArgumentBuilder

typealias W_2 = PopUpToBuilder

typealias m_2 = androidx.navigation.NavBackStackEntry

/** Sets the argument's type. */
fun i.a(type: NavType<*>) {
    this.type = type
}

/** Whether the pop-up also removes the route it pops up to. */
var W_2.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }

object g_2 {
    fun d(name: String, builder: NavArgumentBuilder.() -> Any?): NamedNavArgument = navargs.navArgument(name, builder)
}

object S_2 {
    @JvmField
    val e = StringArgumentType()
}

/** compose-destinations' string argument type; `a` is its get. */
class StringArgumentType : NavType<String?>(true) {
    override val name: String get() = DestinationsStringNavType.name

    override fun put(bundle: Bundle, key: String, value: String?) = DestinationsStringNavType.put(bundle, key, value)

    override fun get(bundle: Bundle, key: String): String? = DestinationsStringNavType.get(bundle, key)

    override fun parseValue(value: String): String? = DestinationsStringNavType.parseValue(value)

    fun a(bundle: Bundle, key: String): String? = get(bundle, key)
}
