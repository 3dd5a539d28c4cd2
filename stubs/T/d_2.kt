// Facade: T.d_2 is the minified name of Compose runtime's error helpers; N throws as composeRuntimeError does.
package T

object d_2 {
    @JvmStatic
    fun N(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}
