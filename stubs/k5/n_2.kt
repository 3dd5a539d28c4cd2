// Facade: k5.n_2 is the minified name of Play Billing's ProductDetails, its fields read through the public
// getters: d the product type, h the subscription offers; an offer's d its pricing phases, their a the list; a
// phase's b the price in micros and d the ISO 8601 billing period.
package k5

import com.android.billingclient.api.ProductDetails

typealias n_2 = ProductDetails

val ProductDetails.d: String get() = productType

val ProductDetails.h: List<ProductDetails.SubscriptionOfferDetails>? get() = subscriptionOfferDetails

val ProductDetails.SubscriptionOfferDetails.d: ProductDetails.PricingPhases get() = pricingPhases

val ProductDetails.PricingPhases.a: List<ProductDetails.PricingPhase> get() = pricingPhaseList

val ProductDetails.PricingPhase.b: Long get() = priceAmountMicros

val ProductDetails.PricingPhase.d: String get() = billingPeriod
