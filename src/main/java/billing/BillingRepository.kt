package billing

import app.veltenix.dispatch.PurchaseMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import subscription.ActiveSubscription
import subscription.SubscriptionState
import javax.inject.Inject
import javax.inject.Singleton

/** The user's premium state, from the purchases the Play billing service holds. */
@Singleton
class BillingRepository @Inject constructor() {
    /** Whether the user has an active subscription, as it changes. */
    val purchased: Flow<Boolean> = PlayBillingService.purchases.map { purchases ->
        SubscriptionState().let(purchases.PurchaseMapper()).subscription is ActiveSubscription
    }

    suspend fun isPurchased(): Boolean = purchased.first()

    private val premium: StateFlow<Boolean> by lazy { purchased.stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false) }

    /** Whether the user has an active subscription: now ([StateFlow.value]) and as it changes. */
    fun premiumState(): StateFlow<Boolean> = premium

    suspend fun isPremium(): Boolean = isPurchased()
    suspend fun isSubscribed(): Boolean = isPurchased()
}
