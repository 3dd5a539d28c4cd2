package paywallconfig

import config.ConfigProvider
import paywall.GenderPaywallTrigger
import paywall.VeltenixPaywall
import paywall.PaywallTrigger
import paywalltype.PaywallType
import javax.inject.Inject

/** Which paywall, if any, the remote config shows at each point of the app. */
class PaywallConfig @Inject constructor(private val config: ConfigProvider) {
    /** The paywall type the config names for [trigger]; null when it names none. */
    fun resolve(trigger: GenderPaywallTrigger): PaywallType? {
        val value = config.lookup(trigger.configKey) ?: return null
        return PaywallType.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }

    /** The paywall type the config names for the reshoots screen's session start; null when it names none. */
    fun resolveType(trigger: VeltenixPaywall): PaywallType? {
        val value = config.lookup(trigger.configKey) ?: return null
        return PaywallType.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }

    /** The paywall type the config names for [trigger]; null when it names none. */
    fun fetchPaywallType(trigger: PaywallTrigger): PaywallType? {
        val value = config.lookup(trigger.configKey) ?: return null
        return PaywallType.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
