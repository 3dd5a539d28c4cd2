/*
 * Checks the cases of TransformCollector, each of which filters or maps the values emitted into it
 * before passing them to the downstream collector. The cases cover photo analysis states, strings,
 * booleans, purchases, billing availability and consent lists.
 */
package app.flow

import billing.PurchaseDetails
import com.android.billingclient.api.Purchase
import consent.ConsentType
import consentitems.ConsentItem
import billing.BillingAvailable
import billing.BillingUnavailable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransformCollectorTest {
    /**
     * Emits the values one by one into a TransformCollector for the given case and returns what
     * reached the downstream collector, in order.
     */
    private fun collect(case: Int, vararg values: Any?): List<Any?> = runBlocking {
        val out = mutableListOf<Any?>()
        val collector = TransformCollector(FlowCollector { out.add(it) }, case)
        values.forEach { collector.emit(it) }
        out
    }

    @Test
    fun filtersPassOnlyWhatTheirCaseKeeps() {
        // Case 0 drops the loading state and passes the others on. Case 1 turns every value into
        // Unit.
        assertEquals(listOf(PhotoAnalysisLoaded, PhotoAnalysisEmpty),
            collect(0, PhotoAnalysisLoading, PhotoAnalysisLoaded, PhotoAnalysisEmpty))
        assertEquals(listOf(Unit, Unit), collect(1, PhotoAnalysisLoading, PhotoAnalysisEmpty))
        // Cases 3 and 9 drop null, empty and blank strings, so only "a b" passes.
        for (case in listOf(3, 9)) assertEquals(listOf("a b"), collect(case, null, "", " \t", "a b"))
        for (case in listOf(4, 5, 10, 12, 16)) assertEquals(listOf(true), collect(case, false, true))
        // Case 15 drops only null, so 0, an empty string and false all pass.
        assertEquals(listOf(0, "", false), collect(15, null, 0, "", false))
    }

    @Test
    fun purchasesMapToDetailsOfTheirFirstProduct() {
        // A Purchase built from JSON with a productIds array maps to details of its first id only.
        // The single productId form on the next line gives the same kind of details.
        val renewing = Purchase("""{"productIds":["pro_year","extra"],"purchaseToken":"t1","autoRenewing":true}""", "")
        val cancelled = Purchase("""{"productId":"pro_week","purchaseToken":"t2","autoRenewing":false}""", "")
        assertEquals(
            listOf(listOf(PurchaseDetails("pro_year", "t1", true), PurchaseDetails("pro_week", "t2", false)), emptyList<Any>()),
            collect(6, listOf(renewing, cancelled), emptyList<Purchase>()),
        )
    }

    @Test
    fun billingAndConsentsMapToFlagsOnEveryValue() {
        // Case 8 gives true for BillingAvailable and false for BillingUnavailable.
        assertEquals(listOf(true, false), collect(8, BillingAvailable, BillingUnavailable))
        val termsPending = listOf(ConsentItem(ConsentType.PRIVACY_POLICY, true), ConsentItem(ConsentType.TERMS_AND_CONDITIONS, false))
        val onlyEmbeddingsPending = listOf(
            ConsentItem(ConsentType.TERMS_AND_CONDITIONS, true),
            ConsentItem(ConsentType.PRIVACY_POLICY, true),
            ConsentItem(ConsentType.PRIVACY_POLICY_EMBEDDINGS, false),
        )
        // Case 11 is true for a list with a pending terms consent. It is false when only the
        // embeddings consent is pending, and false for an empty list.
        assertEquals(listOf(true, false, false), collect(11, termsPending, onlyEmbeddingsPending, emptyList<ConsentItem>()))
    }
}
