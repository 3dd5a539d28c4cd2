/*
 * Wraps a Boolean callback as a no-argument function; each call passes !inverted, so inverted
 * false sends true.
 */
package app.util.lambdas

class NegatedBooleanSupplier(
    val kind: Int,
    val callback: (Boolean) -> Unit,
    val inverted: Boolean
) : Function0<Unit> {

    override fun invoke() {
      when (kind) {
          0 -> callback(!inverted)
          else -> callback(!inverted)
      }
    }
}
