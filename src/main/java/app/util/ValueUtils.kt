/*
 * Gathers stateless helpers: integer-code lookups, protobuf-style size sums, string-builder
 * shortcuts, builders for ML Kit option objects and small arithmetic. The methods that take a
 * StringBuilder change it in place and return its whole content.
 */
package app.util

import output.Writer
import model.Element
import checks.ValueChecks
import androidx.datastore.preferences.protobuf.CodedOutputStream
import com.google.android.gms.internal.mlkit_common.zzbh
import com.google.android.gms.internal.mlkit_common.zzbl
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.android.gms.internal.mlkit_vision_common.zzai
import com.google.android.gms.internal.mlkit_vision_face.zzcq
import com.google.android.gms.internal.mlkit_vision_face.zzcu
import com.google.android.recaptcha.internal.zzjg
import org.json.JSONObject

object ValueUtils {

    /**
     * Maps 1 to 5 to byte counts that each shrink by a factor of 1024, e.g. 3 gives 1048576 and 5
     * gives 1; any other code throws NullPointerException.
     */
    fun unitToBytes(x: Int) = when (x) {
        1 -> 1099511627776L
        2 -> 1073741824L
        3 -> 1048576L
        4 -> 1024L
        5 -> 1L
        else -> throw NullPointerException()
    }

    /**
     * Codes 1 to 10 give operation names that each start with a literal dollar sign; anything else
     * throws NullPointerException.
     */
    fun operationName(value: Int) = when (value) {
        1 -> "\$set"
        2 -> "\$setOnce"
        3 -> "\$add"
        4 -> "\$append"
        5 -> "\$clearAll"
        6 -> "\$prepend"
        7 -> "\$unset"
        8 -> "\$preInsert"
        9 -> "\$postInsert"
        10 -> "\$remove"
        else -> throw NullPointerException()
    }

    /**
     * Tag size grows with the field number, e.g. field 15 takes 1 byte and field 16 takes 2, and
     * payloadSize and size are added to it as they are.
     */
    fun computeTaggedSize(fieldNumber: Int, payloadSize: Int, size: Int): Int {
        // The tag size of fieldNumber (billing 7.1.1 no longer has the zzck.zzw it was read from).
        return CodedOutputStream.computeTagSize(fieldNumber) + payloadSize + size
    }

    fun computeTaggedSize4(
        fieldNumber: Int,
        tagLen: Int,
        lengthByteLen: Int,
        payloadLen: Int
    ): Int {
        // fieldNumber is measured as a plain unsigned varint, not as a tag: values up to 127 take
        // 1 byte, 128 takes 2.
        return CodedOutputStream.computeUInt32SizeNoTag(fieldNumber) + tagLen + lengthByteLen + payloadLen
    }

    /**
     * Adds seed to the string's hash before multiplying; Int overflow wraps.
     */
    fun hashCombine(seed: Int, multiplier: Int, componentHash: String): Int {
        return multiplier * (componentHash.hashCode() + seed)
    }

    /**
     * Goes through Int so the sum wraps modulo 2^32, e.g. 4294967295u plus 1 gives 0u.
     */
    fun addUnsigned(value: UInt, amount: Int): UInt {
        return (value.toInt() + amount).toUInt()
    }

    /**
     * Each of the three build methods fills a fresh builder with the log session id through zza
     * and returns what zzb builds.
     */
    fun buildSettings(logSessionId: Int): zzbl {
        val builder = zzbh()
        builder.zza(logSessionId)
        return builder.zzb()
    }

    fun buildOptions(logSessionId: Int): zzai {
        val builder = zzae()
        builder.zza(logSessionId)
        return builder.zzb()
    }

    fun buildFaceOptions(logSessionId: Int): zzcu {
        val builder = zzcq()
        builder.zza(logSessionId)
        return builder.zzb()
    }

    /**
     * Appends to the caller's accumulator and returns all of it, so earlier content stays in the
     * result, e.g. "a" with 5 and "x" gives "a5x".
     */
    fun appendLongAndString(
        value: Long,
        label: String,
        accumulator: StringBuilder
    ): String {
        accumulator.append(value)
        accumulator.append(label)
        return accumulator.toString()
    }

    fun concat(prefix: String, suffix: String): String {
        return prefix + suffix
    }

    fun concat3(left: String, center: String, right: String): String {
        return left + center + right
    }

    fun appendIntAndChar(
        builder: StringBuilder,
        intValue: Int,
        charValue: Char
    ): String {
        builder.append(intValue)
        builder.append(charValue)
        return builder.toString()
    }


    fun appendTwo(
        builder: StringBuilder,
        first: String,
        second: String
    ): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    fun optInternedString(
        obj: JSONObject,
        key: String,
        expression: String
    ): String {
        return obj.optString(key.intern())
    }

    /**
     * The newBuilder methods return an open StringBuilder rather than a String, so callers can
     * keep appending.
     */
    fun newBuilderWithLong(
        prefix: String,
        value: Long,
        suffix: String
    ): StringBuilder {
        val builder = StringBuilder(prefix)
        return builder.append(value)
            .append(suffix)
    }

    fun newBuilderPair(prefix: String, value: String): StringBuilder {
        return StringBuilder()
            .append(prefix)
            .append(value)
    }

    fun newBuilderTriple(
        first: String,
        second: String,
        third: String
    ): StringBuilder {
        return StringBuilder(first)
            .append(second)
            .append(third)
    }

    fun newBuilderQuad(
        a: String, b: String,
        c: String, d: String,
        e: String
    ): StringBuilder {
        return StringBuilder(a)
            .append(b)
            .append(c)
            .append(d)
            .append(e)
    }


    fun validateFive(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
        fifth: Int
    ) {
        ValueChecks.requireValid(first)
        ValueChecks.requireValid(second)
        ValueChecks.requireValid(third)
        ValueChecks.requireValid(fourth)
        ValueChecks.requireValid(fifth)
    }

    fun applyFrom(
        source: Element,
        primary: Writer,
        snapshot: Writer
    ) {
        // The primary writer gets the source's value before the source writes itself to the
        // snapshot writer.
        primary.write(source.value())
        source.writeTo(snapshot)
    }

    fun sizeOfSigned3(
        wrapper: Int,
        znum: Int,
        value: Int
    ): Int {
        // Adds znum and value to what zzjg.zzx returns for wrapper.
        return zzjg.zzx(wrapper) +
            znum + value
    }

    fun scaleAndOffset(
        base: Int,
        numerator: Int,
        denominator: Int,
        offset: Int
    ): Int {
        // Multiplies before dividing so the fraction isn't lost early: base 10, numerator 3,
        // denominator 4, offset 1 gives 30 / 4 = 7, plus 1 = 8.
        return numerator * base / denominator + offset
    }

    fun concatViaBuilder(prefix: String, suffix: String): String {
        val builder = StringBuilder(prefix)
        return builder.append(suffix).toString()
    }

    fun alignmentName(value: Int): String {
        // Codes 1 to 9 map to alignment names; other codes throw NullPointerException.
        return when (value) {
            7 -> "CENTER"
            3 -> "TOP"
            4 -> "RIGHT"
            6 -> "BASELINE"
            2 -> "LEFT"
            1 -> "NONE"
            5 -> "BOTTOM"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }
    }

    /**
     * Unlike the other lookups, an unknown code returns the four-letter string "null" instead of
     * throwing.
     */
    fun statusName(value: Int) = when (value) {
        6 -> "FAILED"
        5 -> "TOO_MANY_REQUESTS"
        4 -> "PAYLOAD_TOO_LARGE"
        1 -> "SUCCESS"
        3 -> "TIMEOUT"
        2 -> "BAD_REQUEST"
        else -> "null"
    }


}
