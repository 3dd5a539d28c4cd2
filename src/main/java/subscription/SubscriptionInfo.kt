package subscription

/** The subscription as shown to the user. */
data class SubscriptionInfo(val productName: String, val renewalDate: String)
