package subscriptionui

import kotlinx.coroutines.flow.Flow

/** The subscription screen's model: its navigation effects. */
interface SubscriptionScreenModel {
    val effects: Flow<SubscriptionEffect>
}

enum class SubscriptionEffect { CLOSE, MANAGE }
