// Stand-in: the string concatenation R8 outlines (a StringBuilder appending each part) under its minified name.
package strutil

object Strings {
    fun concat(vararg parts: String): String = parts.joinToString("")
}
