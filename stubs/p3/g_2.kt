// Stand-in: minified name of the navigation library's navArgument builder.
package p3

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder

object g_2 {
    fun d(name: String, builder: NavArgumentBuilder.() -> Any?): NamedNavArgument = navargs.navArgument(name, builder)
}
