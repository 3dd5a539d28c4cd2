package paywallstate

import items.Item
import paywalltype.PaywallType
import pricing.PriceDetailsState

/**
 * The paywall's state: the products offered as [items] (the chosen one selected) with their [prices], whether a
 * purchase request runs ([isLoading]), and the paywall's [type].
 */
data class PaywallState(
    val isLoading: Boolean = false,
    val items: List<Item> = emptyList(),
    val prices: Map<String, PriceDetailsState> = emptyMap(),
    val type: PaywallType = PaywallType.REGULAR,
) {
    /** The price of the chosen product; null when none is chosen. */
    fun selectedPrice(): PriceDetailsState? = items.firstOrNull { it.isSelected }?.let { prices[it.id] }
}
