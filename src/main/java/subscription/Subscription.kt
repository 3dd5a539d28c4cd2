package subscription

/** The user's subscription as the app keeps it. */
data class SubscriptionState(val subscription: SubscriptionStatus = NoSubscription)

sealed interface SubscriptionStatus

object NoSubscription : SubscriptionStatus

data class ActiveSubscription(val token: String) : SubscriptionStatus

data class ExpiredSubscription(val productId: String) : SubscriptionStatus

/** Loading the subscription: not started yet, under way, or failed. */
object SubscriptionIdle

object SubscriptionLoading

object SubscriptionError
