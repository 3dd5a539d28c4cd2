package products

import com.android.billingclient.api.ProductDetails

/**
 * A product offered for purchase, as the billing library describes it.
 */
data class ProductItem(
    val details: ProductDetails,
)
