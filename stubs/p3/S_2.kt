// Stand-in: minified name of compose-destinations' String nav type; hands on to it.
package p3

import android.os.Bundle
import androidx.navigation.NavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object S_2 {
    @JvmField
    val e = StringArgument

    object StringArgument : NavType<String?>(true) {
        override fun put(bundle: Bundle, key: String, value: String?) = DestinationsStringNavType.put(bundle, key, value)

        override fun get(bundle: Bundle, key: String): String? = DestinationsStringNavType.get(bundle, key)

        override fun parseValue(value: String): String? = DestinationsStringNavType.parseValue(value)

        fun a(bundle: Bundle, key: String): String? = get(bundle, key)
    }
}
