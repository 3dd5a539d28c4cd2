/*
 * Exercises the top-level helpers in app.util. It covers billing rules on product details built
 * from JSON, JSON and stored-event parsing, and the parcel writers with their field headers. It
 * also covers restoring navigation params, parsing projections of raw and deflated mesh atoms, a
 * decoder base class, and version and activity lookups on a context. Each input is built in the
 * test, down to single bits for the mesh atom, so every parser receives the exact layout it reads.
 */
package app.util

import android.content.ContextWrapper
import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import com.android.billingclient.api.productDetailsOf
import legals.screen.PickResult
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import billing.SubscriptionPeriod
import veltenix.app.App
import veltenix.app.feature.veltenix.screens.veltenix.VeltenixInputParams
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.zip.Deflater

/** The billing rules, JSON and event parsing, parcel writers, projection parsing and app helpers of AppUtilsKt. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * Builds product details from billing JSON through productDetailsOf. When more than one period
     * is given, the first pricing phase costs 0 micros and every later one 990000. For example,
     * "P2W", "P1M" yields a free two-week phase followed by a paid month.
     */
    private fun product(type: String, vararg periods: String) = productDetailsOf(
        JSONObject().put("productId", "p").put("type", type).put("title", "t").put("name", "n").put("description", "d")
            .put("oneTimePurchaseOfferDetails", JSONObject().put("priceAmountMicros", 1).put("priceCurrencyCode", "USD").put("formattedPrice", "$1"))
            .put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("basePlanId", "b").put("offerIdToken", "o").put("offerTags", JSONArray())
                .put("pricingPhases", JSONArray().apply {
                    // A lone period is always priced, so a product built with one period never has
                    // a free phase.
                    periods.forEachIndexed { i, period ->
                        put(JSONObject().put("priceAmountMicros", if (i == 0 && periods.size > 1) 0 else 990000).put("priceCurrencyCode", "USD")
                            .put("formattedPrice", "$").put("billingPeriod", period).put("recurrenceMode", 1).put("billingCycleCount", 0))
                    }
                }))).toString(),
    )

    @Test
    fun billingRulesGiveThePeriodOfTheFirstPaidPhaseAndTheDaysOfTheFreeOne() {
        // The period comes from the paid phase (one month), while the trial days come from the
        // free phase: 2 weeks × 7 = 14.
        assertEquals(SubscriptionPeriod.ONE_MONTH to 14, product("subs", "P2W", "P1M").let { it.toSubscriptionPeriod() to it.trialPeriodDays })
        assertEquals(SubscriptionPeriod.ONE_YEAR to 0, product("subs", "P1Y").let { it.toSubscriptionPeriod() to it.trialPeriodDays })
        // Here the free first phase is P1Y, yet the result is 0 trial days, so a free year is not
        // counted as a trial.
        assertEquals(0, product("subs", "P1Y", "P1M").trialPeriodDays)
        assertEquals(SubscriptionPeriod.LIFETIME to 0, product("inapp").let { it.toSubscriptionPeriod() to it.trialPeriodDays })
        // A period outside the known SubscriptionPeriod values and an unknown product type both
        // give IllegalArgumentException. Asking an unknown type for trial days gives
        // IllegalStateException instead.
        assertThrows(IllegalArgumentException::class.java) { product("subs", "P2Y").toSubscriptionPeriod() }
        assertThrows(IllegalArgumentException::class.java) { product("other").toSubscriptionPeriod() }
        assertThrows(IllegalStateException::class.java) { product("other").trialPeriodDays }
    }

    @Test
    fun jsonHelpersAndStoredEventsParse() {
        val event = JSONObject(
            """{"event_type":"tap","time":5,"event_properties":{"a":[1,{"b":null}]},"plan":{"branch":"main"},"ingestion_metadata":{"source_name":"s"}}""",
        ).parseAnalyticsEvent()
        assertEquals(listOf("tap", 5L, null), listOf(event.L, event.c, event.a))
        // The nested JSON null comes back as a Kotlin null inside the map, so it compares equal to
        // mapOf("b" to null).
        assertEquals(mapOf("a" to listOf(1, mapOf("b" to null))), event.M)
        assertEquals(b4.h_2("main", null, null, null) to b4.c_2(12, "s", null), event.D to event.E)
        // A single element without event_type fails the whole array instead of being skipped.
        assertThrows(JSONException::class.java) { JSONArray("""[{"event_type":"a"},{}]""").parseAnalyticsEvents() }
        val json = JSONObject("""{"error":"bad","a":[1,2],"b":[2,"x"]}""")
        // A missing error field gives the empty string instead of throwing.
        assertEquals("bad" to "", json.getErrorMessage() to JSONObject().getErrorMessage())
        // A non-numeric element becomes 0 instead of failing, so [2,"x"] gives [2,0].
        assertArrayEquals(intArrayOf(2, 0), json.getJSONArray("b").toIntArray())
        // The int arrays under every key are merged into one set: {1,2} plus {2,0} collapses to
        // {1,2,0}.
        assertEquals(setOf(1, 2, 0), JSONObject("""{"a":[1,2],"b":[2,"x"]}""").parseIntSets())
        assertNull(json.optJsonObject("none") ?: json.getStringOrNull("none"))
        // A key that holds a non-object value throws rather than returning null.
        assertThrows(JSONException::class.java) { json.optJsonObject("error") }
    }

    @Test
    fun parcelWritersWriteHeadersSizesAndNullsAndSavedParamsAreRestored() {
        val parcel = Parcel.obtain()
        // The null boolean for field 2 writes nothing at all, which is why the first int read
        // belongs to field 3.
        writeBoolean(parcel, 2, null)
        writeBoolean(parcel, 3, true)
        writeString(parcel, 4, null, true)
        writeTypedList(parcel, 5, listOf(null, PickResult(true)), false)
        parcel.setDataPosition(0)
        // Each header packs the size into the high 16 bits and the field id into the low ones.
        // Boolean field 3, 4 bytes long, gives 0x00040003, and the null string field 4 with size 0
        // is plain 4. The list field 5 carries 0xFFFF as its size, so a separate length int
        // follows.
        assertEquals(listOf(0x00040003, 1, 4, 5 or -0x10000), List(4) { parcel.readInt() })
        val length = parcel.readInt()
        val start = parcel.dataPosition()
        assertEquals(listOf(2, 0, 4), List(3) { parcel.readInt() })
        assertEquals(PickResult(true), PickResult.CREATOR.createFromParcel(parcel))
        // The position must land exactly at start plus length, which proves the length written for
        // the list covers its whole body.
        assertEquals(start + length, parcel.dataPosition())

        val params = VeltenixInputParams("r1", "p1", null)
        NavArgsStore.save(NavigationUniqueKey("k1"), params)
        // With the in-memory map cleared, the first restore cannot read the params from memory and
        // has to rebuild them from what save stored elsewhere.
        NavArgsStore.params.clear()
        assertEquals(params, restoreInputParams(SavedStateHandle(mapOf("uuid" to "k1"))))
        // The restored params are put back into NavArgsStore.params, so this lookup returns that
        // very instance.
        assertSame(NavArgsStore.params[NavigationUniqueKey("k1")], restoreInputParams(SavedStateHandle(mapOf("uuid" to "k1"))))
    }

    /** A projection box: version 0, seven bytes skipped, then [encoding] and the atoms (deflated for 'dfl8'). */
    private fun projection(encoding: String, atoms: ByteArray): l2.n_2 {
        val body = if (encoding == "dfl8") {
            // With nowrap set to true, deflate produces a bare stream with no zlib header or
            // checksum.
            val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true).apply { setInput(atoms); finish() }
            // copyOf keeps only the number of bytes deflate reports writing into the buffer.
            ByteArray(256).let { it.copyOf(deflater.deflate(it)) }
        } else atoms
        // Every encoding tag is four bytes long, so "raw " keeps its trailing space.
        return l2.n_2(ByteArray(8) + encoding.toByteArray() + body)
    }

    /** A 'mesh' atom of one vertex (0.5), one coordinate and one triangle index; [delta] is the coordinate's first index. */
    private fun mesh(delta: Int = 0, size: Int? = null): ByteArray {
        // After a prefix whose first digit is delta, each pair writes its value in exactly n
        // binary digits, left-padded with zeros.
        val bits = StringBuilder("${delta}0000" + "000").append((listOf(1 to 32, 0 to 8, 1 to 8, 1 to 32, 0 to 1)).joinToString("") { (v, n) -> Integer.toBinaryString(v).padStart(n, '0') })
        // Zero bits are appended up to a whole byte so chunked(8) yields only full bytes.
        while (bits.length % 8 != 0) bits.append('0')
        val packed = bits.chunked(8).map { it.toInt(2).toByte() }.toByteArray()
        // The body holds three big-endian 32-bit values (an int 1, the float 0.5 and another int
        // 1), followed by the packed bits.
        val body = ByteBuffer.allocate(12).putInt(1).putFloat(0.5f).putInt(1).array() + packed
        // The size field counts the 8-byte header plus the body unless `size` overrides it, as the
        // zero-size rejection case does.
        return ByteBuffer.allocate(8).putInt(size ?: (8 + body.size)).put("mesh".toByteArray()).array() + body
    }

    @Test
    fun projectionsParseRawAndDeflatedMeshesAndRejectBadSizesAndIndices() {
        for (encoding in listOf("raw ", "dfl8")) {
            // Running the loop over both encodings requires that the raw and the deflated atom
            // parse to identical results.
            val subMesh = parseProjection(projection(encoding, mesh()))!!.single().a.single()!!
            assertEquals(listOf(0, 1), listOf(subMesh.a, subMesh.b))
            assertArrayEquals(floatArrayOf(0.5f, 0.5f, 0.5f, 0.5f, 0.5f), subMesh.c + subMesh.d, 0f)
        }
        // A first index of 1, an atom size of 0 and an unknown encoding each make parseProjection
        // return null rather than throw.
        assertNull(parseProjection(projection("raw ", mesh(delta = 1))))
        assertNull(parseProjection(projection("raw ", mesh(size = 0))))
        assertNull(parseProjection(projection("zip ", mesh())))
        val decoder = object : AbstractDecoder() {
            // get(0) reads by absolute index, so the result does not depend on the buffer's
            // position.
            override fun decodeBuffer(input: O2.a_2, data: ByteBuffer) = i2.E_2(data.get(0))
        }
        assertEquals(listOf<Any>(7.toByte()), decoder.decode(O2.a_2(ByteBuffer.wrap(byteArrayOf(7)))).a)
        // decode rejects a buffer whose position has been moved off its start, even though one
        // byte remains to be read.
        assertThrows(IllegalArgumentException::class.java) { decoder.decode(O2.a_2(ByteBuffer.wrap(byteArrayOf(7, 8)).position(1))) }
    }

    @Test
    fun appInfoAndTheActivityBehindAContext() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals(listOf("1.0.0", "1.0.0", 1L), listOf(app.getAppVersionName(), app.getShortVersionName(), app.getVersionCode()))
        val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).get()
        // findActivity unwraps nested ContextWrappers until it reaches the activity, and returns
        // null for the application, which has none behind it.
        assertSame(activity, ContextWrapper(ContextWrapper(activity)).findActivity())
        assertNull(ContextWrapper(app).findActivity())
    }
}
