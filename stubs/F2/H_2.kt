// Stand-in: F2.H_2 is the minified name of Media3's ParsableBitArray: a big-endian bit reader over data up to
// limit bytes (q moves to a bit position, g gives it, i reads bits).
package F2

class H_2(private val data: ByteArray, private val limit: Int) {
    private var position = 0

    fun q(bitPosition: Int) {
        require(bitPosition in 0..limit * 8)
        position = bitPosition
    }

    fun g(): Int = position

    fun i(count: Int): Int {
        var value = 0L
        repeat(count) {
            check(position < limit * 8) { "read past the limit" }
            val bit = (data[position / 8].toInt() shr (7 - position % 8)) and 1
            value = (value shl 1) or bit.toLong()
            position++
        }
        return value.toInt()
    }
}
