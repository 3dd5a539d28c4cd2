// Facade: V1.D_2 is the minified name of Compose ui's precondition helpers; F throws IllegalStateException.
package V1

object D_2 {
    @JvmStatic
    fun F(message: String): Nothing = throw IllegalStateException(message)
}
