// Stand-in: k4.x_2 is a minified library class whose field b the code reads only to run its class initialiser;
// nothing is computed from it.
package k4

object x_2 {
    @JvmField
    val b: Unit = Unit
}
