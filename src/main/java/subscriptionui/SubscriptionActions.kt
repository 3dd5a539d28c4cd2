package subscriptionui

/** What the subscription screen asks of its navigator. */
interface SubscriptionActions {
    fun openPaywall()
    fun close()

    fun openManageSubscription()
}
