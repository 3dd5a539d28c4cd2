package paywall

/** The points of the reshoot flow at which the config may name a paywall; [configKey] names it there. */
enum class PaywallTrigger(val configKey: String) {
    ANALYZE_PHOTO("paywall_analyze_photo"),
}
