// Stand-in: the minified names of Media3's byte readers (androidx.media3 common util). n_2 is ParsableByteArray
// (a the data, b the read position, c the limit); u_2.C inflates the rest of one array into another; b_2.e
// checks an argument.
package l2

import java.util.zip.DataFormatException
import java.util.zip.Inflater

class n_2(@JvmField var a: ByteArray = ByteArray(0), @JvmField var c: Int = a.size) {
    @JvmField
    var b = 0

    /** Reads an unsigned byte. */
    fun t(): Int = a[b++].toInt() and 0xFF

    /** Skips [count] bytes. */
    fun G(count: Int) = F(b + count)

    /** Reads a big-endian int. */
    fun g(): Int = (t() shl 24) or (t() shl 16) or (t() shl 8) or t()

    /** Moves the read position to [position]. */
    fun F(position: Int) {
        require(position in 0..c)
        b = position
    }
}

object u_2 {
    /** Inflates the unread bytes of [input] into [output] (its data, position 0, limit the inflated size). */
    @JvmStatic
    fun C(input: n_2, output: n_2, inflater: Inflater): Boolean {
        if (input.c - input.b <= 0) return false
        inflater.setInput(input.a, input.b, input.c - input.b)
        var out = ByteArray(maxOf(input.c - input.b, 64))
        var size = 0
        try {
            while (true) {
                size += inflater.inflate(out, size, out.size - size)
                if (inflater.finished()) {
                    output.a = out
                    output.c = size
                    output.b = 0
                    return true
                }
                if (inflater.needsDictionary() || inflater.needsInput()) return false
                if (size == out.size) out = out.copyOf(out.size * 2)
            }
        } catch (e: DataFormatException) {
            return false
        } finally {
            inflater.reset()
        }
    }
}

object b_2 {
    @JvmStatic
    fun e(expression: Boolean) = require(expression)
}
