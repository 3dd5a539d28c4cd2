// Stand-in: the Play billing service. It answers unpaid: it holds no purchase until a test's own call records one.
package billing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

object PlayBillingService {
    private val owned = MutableStateFlow<List<PurchaseDetails>>(emptyList())

    /** The user's purchases, newest last. */
    val purchases: StateFlow<List<PurchaseDetails>> get() = owned

    /** The user buys [productId] (a test's call). */
    fun recordPurchase(productId: String) {
        owned.value = owned.value + PurchaseDetails(productId, UUID.randomUUID().toString(), true)
    }

    fun clear() {
        owned.value = emptyList()
    }
}
