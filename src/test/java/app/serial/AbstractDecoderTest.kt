/*
 * Checks the companion helpers of AbstractDecoder (float packing, saturating and checked
 * arithmetic, division with rounding, gcd, filtering null map values). It also uses a small
 * ListDecoder subclass to check index navigation through IndexNavigator and decoding that goes
 * through the decoder's own primitive reads. ListDecoder serves Long reads from a fixed list and
 * answers index lookups from two neighbour arrays.
 */
package app.serial

import index.IndexNavigator
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.math.RoundingMode

class AbstractDecoderTest {
    /** Links: next[i] / prev[i] are the neighbours of index i, -1 for none; reads come from [values]. */
    private class ListDecoder(val next: IntArray, val prev: IntArray, vararg values: Long) : AbstractDecoder() {
        /**
         * Each decodeLong call takes the next value, and the iterator throws once the list runs
         * out.
         */
        private val reads = values.iterator()
        override val serializersModule = EmptySerializersModule()
        override fun decodeNull(): Nothing? = null
        override fun decodeElementIndex(descriptor: SerialDescriptor) = 0
        override fun decodeLong() = reads.next()
        override fun decodeByte() = decodeLong().toByte()
        override fun decodeShort() = decodeLong().toShort()
        override fun decodeInt() = decodeLong().toInt()
        override fun decodeJsonElement(node: JsonElement): Any? = (node as JsonPrimitive).content
        override fun isNullNode(node: JsonElement) = node is JsonNull
        /**
         * decodeSizeValue answers from prev and decodeIntValue from next, which is how the
         * navigation calls below see the links.
         */
        override fun decodeSizeValue(index: Int) = prev[index]
        override fun decodeIntValue(index: Int) = next[index]
    }

    @Test
    fun companionMath() {
        assertEquals(0x3F80000040000000L, AbstractDecoder.packFloats(1f, 2f))
        // Negative values must pack exactly as Compose's packFloats does.
        assertEquals(androidx.compose.ui.util.packFloats(-1f, -2f), AbstractDecoder.packFloats(-1f, -2f))
        assertEquals(12L, AbstractDecoder.multiplyExact(3, 4))
        // multiplyExact saturates instead of throwing: MAX times 2 gives MAX, MIN times -1 gives
        // MAX, and -3 times MAX gives MIN.
        assertEquals(Long.MAX_VALUE, AbstractDecoder.multiplyExact(Long.MAX_VALUE, 2))
        assertEquals(Long.MAX_VALUE, AbstractDecoder.multiplyExact(Long.MIN_VALUE, -1))
        assertEquals(Long.MIN_VALUE, AbstractDecoder.multiplyExact(-3, Long.MAX_VALUE))
        assertEquals(5L, AbstractDecoder.checkedAdd(2, 3))
        // checkedAdd throws on overflow in either direction.
        assertThrows(ArithmeticException::class.java) { AbstractDecoder.checkedAdd(Long.MAX_VALUE, 1) }
        assertThrows(ArithmeticException::class.java) { AbstractDecoder.checkedAdd(Long.MIN_VALUE, -1) }
        // 7/2 = 3.5 rounds HALF_EVEN to 4, and 5/2 = 2.5 to 2. -7/2 floors to -4 and ceils to -3.
        // 6/4 = 1.5 rounds HALF_DOWN to 1, while 7/4 = 1.75 goes to 2. -5/2 rounds HALF_UP away
        // from zero to -3.
        val divisions = listOf(
            Triple(7L to 2L, RoundingMode.HALF_EVEN, 4L), Triple(5L to 2L, RoundingMode.HALF_EVEN, 2L),
            Triple(-7L to 2L, RoundingMode.FLOOR, -4L), Triple(-7L to 2L, RoundingMode.CEILING, -3L),
            Triple(7L to 2L, RoundingMode.DOWN, 3L), Triple(-7L to 2L, RoundingMode.UP, -4L),
            Triple(6L to 4L, RoundingMode.HALF_DOWN, 1L), Triple(7L to 4L, RoundingMode.HALF_DOWN, 2L),
            Triple(-5L to 2L, RoundingMode.HALF_UP, -3L), Triple(6L to 2L, RoundingMode.UNNECESSARY, 3L)
        )
        for ((pq, mode, expected) in divisions) assertEquals("$pq $mode", expected, AbstractDecoder.divide(pq.first, pq.second, mode))
        // UNNECESSARY throws whenever the division leaves a remainder.
        assertThrows(ArithmeticException::class.java) { AbstractDecoder.divide(7, 2, RoundingMode.UNNECESSARY) }
        assertEquals(6L, AbstractDecoder.gcdLong(12, 18))
        assertEquals(5L, AbstractDecoder.gcdLong(0, 5))
        // 3 shl 41 is 3 times 2 to the 41st, so the gcd with 2 to the 40th is 2 to the 40th.
        assertEquals(1L shl 40, AbstractDecoder.gcdLong(1L shl 40, 3L shl 41))
        // gcdLong rejects negative arguments.
        assertThrows(IllegalArgumentException::class.java) { AbstractDecoder.gcdLong(-4, 2) }
        // Null values are dropped and the remaining entries keep their insertion order.
        val filtered = AbstractDecoder.filterNotNullValues(linkedMapOf("b" to 2, "x" to null, "a" to 1))
        assertEquals(listOf("b" to 2, "a" to 1), filtered.toList())
    }

    @Test
    fun navigatesTheIndexListAndDecodesThroughItself() {
        // 0 <-> 1 <-> 2: the last and the first index count as having no further neighbour
        val nav: IndexNavigator = ListDecoder(intArrayOf(1, 2, -1), intArrayOf(-1, 0, 1))
        assertEquals(1, nav.nextIndex(0))
        // next[1] is 2 and index 2 has no next, so findNextIndex(1) is -1. findPreviousIndex(1) is
        // -1 in the same way, because index 0 has no previous.
        assertEquals(1, nav.findNextIndex(0))
        assertEquals(-1, nav.findNextIndex(1))
        assertEquals(-1, nav.findNextIndex(2))
        assertEquals(1, nav.findPreviousIndex(2))
        assertEquals(-1, nav.findPreviousIndex(1))
        assertEquals(0, nav.previousIndex(1))

        // The Int serializer reads through decodeInt, which narrows the Long 42.
        val decoder = ListDecoder(intArrayOf(), intArrayOf(), 42L)
        assertEquals(42, decoder.decodeSerializableValue(Int.serializer()))
        // decodeString is not overridden here, and reading a string throws SerializationException.
        assertThrows(kotlinx.serialization.SerializationException::class.java) { decoder.decodeString() }
    }
}
