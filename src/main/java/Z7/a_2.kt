package Z7

import app.util.ValueUtils

/** Route building, as ValueUtils does it. */
object a_2 {
    fun k(first: String, second: String): String = ValueUtils.concat(first, second)
}
