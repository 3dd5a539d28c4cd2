/*
 * Writes each BooleanConfigNode to a Parcel and reads it back through CREATOR, for one node whose
 * local value is null and one whose local value is false.
 */
package app.config

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BooleanConfigNodeTest {
    @Test
    fun parcelRoundTripKeepsANullOrSetLocalValue() {
        for (node in listOf(BooleanConfigNode("dark_mode", true, null), BooleanConfigNode("paywall", true, false))) {
            val parcel = Parcel.obtain()
            node.writeToParcel(parcel, 0)
            // Rewinds the parcel so that createFromParcel reads from the first written byte rather
            // than from the end.
            parcel.setDataPosition(0)
            assertEquals(node, BooleanConfigNode.CREATOR.createFromParcel(parcel))
            parcel.recycle()
        }
    }
}
