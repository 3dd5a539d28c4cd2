package paywalltype

/** Which paywall a screen asks for. */
enum class PaywallType {
    /** Opened from the settings. */
    SETTINGS,
}
