/*
 * Builds state-reducer lambdas: one swaps the create-profile photo items for the receiver list,
 * and the other derives subscription status from purchases.
 */
package app.veltenix.dispatch

import billing.PurchaseDetails
import createprofile.CreateProfileState
import createprofile.PhotoItem
import subscription.ActiveSubscription
import subscription.ExpiredSubscription
import subscription.NoSubscription
import subscription.SubscriptionState
import subscription.SubscriptionStatus

internal fun List<PhotoItem>.PhotoListUpdater(): CreateProfileState.() -> CreateProfileState = {
    copy(items = this@PhotoListUpdater)
}

internal fun List<PurchaseDetails>.PurchaseMapper(): SubscriptionState.() -> SubscriptionState = {
    val selectedSubscription = this@PurchaseMapper.firstOrNull()
    val subscriptionStatus: SubscriptionStatus = when {
        // An empty list gives NoSubscription. Otherwise only the first purchase counts: an active
        // one keeps its token, an inactive one its product id.
        selectedSubscription == null -> NoSubscription
        selectedSubscription.active -> ActiveSubscription(selectedSubscription.token)
        else -> ExpiredSubscription(selectedSubscription.productId)
    }

    copy(subscription = subscriptionStatus)
}
