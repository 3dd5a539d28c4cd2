package billing

/**
 * A purchase as the app keeps it: its first product, its token, and whether it still renews.
 */
data class PurchaseDetails(
    val productId: String,
    val token: String,
    val active: Boolean,
)
