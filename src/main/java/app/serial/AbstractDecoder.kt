/*
 * Provides a base decoder for kotlinx.serialization in which one object serves as both the value
 * decoder and the structure decoder, together with static numeric helpers. Typed element reads
 * forward to the matching single-value read. Nested values go through
 * decodeSerializableValueInternal and then decodeSerializableValue, which hands this decoder back
 * to the deserializer. Subclasses supply the integer reads and the two link reads, and the index
 * navigation methods walk those links, with -1 marking the end. The companion also re-exports
 * top-level composables from this package as static members and holds overflow-aware arithmetic,
 * float packing, rounding division and a binary GCD.
 */
package app.serial

import index.IndexNavigator
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonElement
import math.MathChecks
import java.math.RoundingMode
import kotlin.math.abs

/**
 * Base class implementing both [Decoder] and [CompositeDecoder].
 *
 * Untyped primitive reads (float, double, boolean, char, string, enum) throw a [SerializationException];
 * element reads delegate to the matching primitive read.
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class AbstractDecoder : Decoder, CompositeDecoder, IndexNavigator {

    /**
     * Like the other untyped reads below, this throws unless a subclass overrides it, so only the
     * integer family works out of the box.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor) = throwUntypedError()

    override fun decodeFloat(): Float = throwUntypedError()

    override fun decodeDouble(): Double = throwUntypedError()

    override fun decodeBoolean(): Boolean = throwUntypedError()

    override fun decodeChar(): Char = throwUntypedError()

    override fun decodeString(): String = throwUntypedError()

    /**
     * Returning this lets an inline class decode its underlying value from the same source with no
     * wrapper.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    abstract override fun decodeLong(): Long

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeInt(): Int

    /**
     * The descriptor and index are ignored for every primitive element read, so values must arrive
     * in the order the deserializer asks for them.
     */
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short {
        return decodeShort()
    }

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long {
        return decodeLong()
    }

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String {
        return decodeString()
    }

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder {
        // Uses the element's own descriptor rather than the parent's before delegating.
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    override fun <T: Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // A nullable target type skips the null check. Because decodeNotNullMark is always true in
        // this class, the null branch is reached only if a subclass overrides it.
        return if (deserializer.descriptor.isNullable || decodeNotNullMark()) decodeSerializableValueInternal(deserializer) else null
    }

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T {
        // previousValue is ignored, so each element is decoded fresh.
        return decodeSerializableValueInternal(deserializer)
    }

    abstract fun decodeJsonElement(node: JsonElement): Any?

    open fun <T> decodeSerializableValueInternal(deserializer: DeserializationStrategy<T>): T {
        // Open hook that both serializable element reads route through, letting a subclass
        // intercept nested values.
        return decodeSerializableValue(deserializer)
    }

    override fun decodeNotNullMark(): Boolean = true

    override fun endStructure(descriptor: SerialDescriptor) = Unit

    /**
     * Throws [SerializationException] that represents an attempt to retrieve primitive with untyped probe.
     */
    fun throwUntypedError(): Nothing {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        // The same instance serves each nesting level, so any position state must live in the
        // subclass.
        return this
    }

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        return deserializer.deserialize(this)
    }

    abstract fun isNullNode(node: JsonElement): Boolean

    abstract fun decodeSizeValue(index: Int): Int

    override fun nextIndex(index: Int): Int {
        return decodeIntValue(index)
    }

    override fun findNextIndex(index: Int): Int {
        // Walks one link forward and reports a result only when the target itself has a successor.
        // For example, if 0 links to 3 and 3 links to -1, the result is -1.
        var nextIndex=decodeIntValue(index)
        // if nextIndex equal to -1, it means "no next index"
        if (nextIndex==-1) {
            return -1
        }
        // if the index after it is -1, there is no next index either
        return if (decodeIntValue(nextIndex)==-1) -1 else nextIndex
    }

    override fun findPreviousIndex(index: Int): Int {
        // Mirrors findNextIndex using the backward links from decodeSizeValue.
        var prevIndex=decodeSizeValue(index)
        // if prevIndex equal to -1, it means "no previous index"
        if (prevIndex==-1) {
            return -1
        }
        // if the index before it is -1, there is no previous index either
        return if (decodeSizeValue(prevIndex)==-1) -1 else prevIndex
    }

    override fun previousIndex(index: Int): Int {
        return decodeSizeValue(index)
    }

    abstract fun decodeIntValue(index: Int): Int

    companion object {
        /**
         * Each of these forwards to the top-level function of the same name in this package, and
         * JvmStatic exposes it as a static method on the companion.
         */
        @JvmStatic @androidx.compose.runtime.Composable fun ScreenActionsContent(actions: ui.actions.ScreenActions) = app.serial.ScreenActionsContent(actions)
        @JvmStatic @androidx.compose.runtime.Composable fun PanelContent(hostState: androidx.compose.material3.SnackbarHostState) = app.serial.PanelContent(hostState)
        @JvmStatic @androidx.compose.runtime.Composable fun ResultsContent(state: results.ResultsState) = app.serial.ResultsContent(state)
        @JvmStatic @androidx.compose.runtime.Composable fun ModifierContent(modifier: androidx.compose.ui.Modifier) = app.serial.ModifierContent(modifier)
        @JvmStatic @androidx.compose.runtime.Composable fun NavigatorHost(navigator: navigation.Navigator) = app.serial.NavigatorHost(navigator)
        @JvmStatic @JvmName("ConfigToggle") @androidx.compose.runtime.Composable internal fun ConfigToggle(node: app.config.BooleanConfigNode, onChange: (Boolean) -> Unit) = app.serial.ConfigToggle(node, onChange)
        @JvmStatic @androidx.compose.runtime.Composable fun LoadedContent(state: app.state.Loaded, actionListener: (Any?) -> Unit) = app.serial.LoadedContent(state, actionListener)
        @JvmStatic @androidx.compose.runtime.Composable fun ScreenStateContent(state: ui.actions.ScreenState, actions: ui.actions.ScreenActions) = app.serial.ScreenStateContent(state, actions)
        @JvmStatic @androidx.compose.runtime.Composable fun DorbeTiaScreen(viewModel: dorbetia.DorbeTiaViewModel, navigator: dorbetia.DorbeTiaNavigation) = app.serial.DorbeTiaScreen(viewModel, navigator)

        /**
         * Packs two floats into the highest and the lowest 32 bits of a long value.
         */
        fun packFloats(f1: Float, f2: Float): Long {
            val v1 = f1.toRawBits().toLong()
            // Masking the low value is needed because toLong sign-extends, so a negative bit
            // pattern would otherwise overwrite the high 32 bits.
            val v2 = f2.toRawBits().toLong()

            return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
        }

        fun packFloatAndBoolean(f: Float, b: Boolean): Long {
            // toBits, unlike toRawBits, collapses every NaN to one canonical pattern. The boolean
            // lands in bit 0 as 1 or 0.
            val v = f.toBits().toLong()
            val b2 = if (b) 1L else 0L
            return (v shl 32) or (b2 and 0xFFFFFFFFL)
        }

        /**
         * Multiplies two longs, returning Long.MAX_VALUE or Long.MIN_VALUE on overflow.
         */
        fun multiplyExact(x: Long, y: Long): Long {
            // The sum of leading zeros and leading ones counts the redundant sign bits. Above 65
            // in total the product must fit, and below 64 it cannot.
            val leadingX = x.countLeadingZeroBits() + x.inv().countLeadingZeroBits()
            val leadingY = y.countLeadingZeroBits() + y.inv().countLeadingZeroBits()
            if (leadingX + leadingY > 65) return x * y // No overflow
            // This evaluates to Long.MAX_VALUE when the signs match and wraps to Long.MIN_VALUE
            // when they differ. For example, 2^32 times 2^32 gives a total of 62 and returns
            // MAX_VALUE.
            val overflowCheck = ((x xor y) ushr 63) + Long.MAX_VALUE
            if (x < 0 && y == Long.MIN_VALUE || leadingX + leadingY < 64) {
                return overflowCheck
            }
            val result = x * y
            // In the borderline totals of 64 or 65, dividing the product back by x detects
            // wraparound.
            if (x != 0L && result / x != y) return overflowCheck
            return result
        }

        fun checkedAdd(a: Long, b: Long): Long {
            val res = a + b
            // Overflow needs both operands to share a sign while the result has the opposite sign.
            // For example, MAX_VALUE + 1 wraps to MIN_VALUE and throws.
            if (!(a xor b < 0 || a xor res >= 0)) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return res
        }

        /**
         * Iteration follows the input map's order, so the returned LinkedHashMap keeps that order.
         */
        fun <K, V : Any> filterNotNullValues(map: Map<K, V?>): LinkedHashMap<K, V> {
            val result = LinkedHashMap<K, V?>()

            // 过滤出非空的键值对
            for ((key, value) in map) {
                if (value != null) {
                    result[key] = value
                }
            }

            val mapResult = LinkedHashMap<K, V>()
            for ((key,value) in result) {
                mapResult[key] = value!!
            }

            return mapResult
        }

        /**
         * Divides [p] by [q], rounding the quotient as [mode] asks.
         */
        fun divide(p: Long, q: Long, mode: RoundingMode): Long {
            // Kotlin division truncates toward zero. For example, -7/2 gives div -3 and rem -1.
            val div = p / q
            val rem = p - q * div
            if (rem == 0L) return div

            // +1 or -1, the sign of the exact quotient
            val signum = ((p xor q) shr 63).toInt() or 1
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }
                RoundingMode.DOWN -> false
                // For -7/2, signum is -1, so the result is incremented toward -4.
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = abs(rem)
                    // The sign of absRem minus (|q| - absRem) compares the remainder to half the
                    // divisor without overflowing. Zero means an exact tie.
                    val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                    if (cmpRemToHalfDivisor == 0L) {
                        // On a tie, HALF_EVEN rounds only an odd div. For example, 7/2 gives div 3
                        // and rem 1, a tie, so the result is 4.
                        mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L
                    } else {
                        cmpRemToHalfDivisor > 0L
                    }
                }
                else -> throw AssertionError()
            }
            return if (increment) div + signum else div
        }

        fun gcdLong(x: Long, y: Long): Long {
            MathChecks.checkNonNegative("a", x)
            MathChecks.checkNonNegative("b", y)

            if (x == 0L) return y
            if (y == 0L) return x

            var x1 = x
            var y1 = y

            // Removing factors of two up front leaves both values odd, and the shared power
            // min(xz, yz) is restored on return.
            val xz = java.lang.Long.numberOfTrailingZeros(x1)
            x1 = x1 shr xz

            val yz = java.lang.Long.numberOfTrailingZeros(y1)
            y1 = y1 shr yz

            while (x1 != y1) {
                val diff = x1 - y1
                // diff when it is negative, else 0
                val mask = (diff shr 63) and diff

                // n is |diff|, and y1 becomes the smaller of the pair. For example, gcd(12, 18)
                // reduces to 3 and 9, one step leaves 3 and 3, and 3 shl 1 returns 6.
                val n = diff - mask - mask
                y1 += mask

                // The difference of two odd numbers is even, so shifting out its trailing zeros
                // keeps x1 odd.
                x1 = n shr java.lang.Long.numberOfTrailingZeros(n)
            }
            return x1 shl minOf(xz, yz)
        }

    }

}
