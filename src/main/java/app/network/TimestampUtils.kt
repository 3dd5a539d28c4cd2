/*
 * Turns a protobuf Timestamp into milliseconds by summing its two parts.
 */
package app.network

import com.google.protobuf.Timestamp
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@get:JvmName("timestampToMills")
val Timestamp.millis: Long
    get() {
        // Sub-millisecond nanos are truncated, so 1,500,000 ns becomes 1 ms.
        val nanos = this.nanos.toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds
        val seconds = this.seconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        return nanos + seconds
    }
