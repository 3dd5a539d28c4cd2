// Stand-in: the Play billing service. It answers unpaid: it holds no purchase until a test's own call records one;
// the purchase flow it runs ends without one (as when the user backs out). Its catalogue is the app's one
// subscription, "premium": a 3-day free trial, then monthly.
package billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.productDetailsOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

object PlayBillingService {
    private val owned = MutableStateFlow<List<PurchaseDetails>>(emptyList())

    /** The user's purchases, newest last. */
    val purchases: StateFlow<List<PurchaseDetails>> get() = owned

    /** The products on sale. */
    val products: List<ProductDetails> = listOf(
        productDetailsOf(
            """{"productId":"premium","type":"subs","title":"Premium (Veltenix)","name":"Premium","description":"Unlimited reshoots",
            "subscriptionOfferDetails":[{"basePlanId":"monthly","offerId":"trial","offerIdToken":"trial-token","offerTags":[],
            "pricingPhases":[
            {"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free","billingPeriod":"P3D","recurrenceMode":2,"billingCycleCount":1},
            {"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"$4.99","billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}]}]}""",
        ),
    )

    /** Runs the purchase flow of [productId]: the user leaves it without buying. */
    fun launchBillingFlow(productId: String) = Unit

    /** The user buys [productId] (a test's call). */
    fun recordPurchase(productId: String) {
        owned.value = owned.value + PurchaseDetails(productId, UUID.randomUUID().toString(), true)
    }

    fun clear() {
        owned.value = emptyList()
    }
}
