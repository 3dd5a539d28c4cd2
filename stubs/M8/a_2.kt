// Stand-in: minified name of compose-destinations' Boolean nav type.
package M8

import android.os.Bundle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType

object a_2 {
    @JvmField
    val g = BooleanArgument

    object BooleanArgument {
        fun a(bundle: Bundle, key: String): Boolean? = DestinationsBooleanNavType.get(bundle, key)
    }
}
