/*
 * Converting a Timestamp to millis turns 1 s plus 999,999,999 ns into 1000 + 999 = 1999 ms,
 * dropping the leftover nanos rather than rounding them up.
 */
package app.network

import com.google.protobuf.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Test

class TimestampUtilsTest {
    @Test
    fun millisTruncateTheNanos() {
        assertEquals(1999L, Timestamp.newBuilder().setSeconds(1).setNanos(999_999_999).build().millis)
    }
}
