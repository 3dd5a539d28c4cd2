package output

/**
 * Receives values written by app.util.ValueUtils.applyFrom.
 */
interface Writer {
    fun write(value: Any?)
}
