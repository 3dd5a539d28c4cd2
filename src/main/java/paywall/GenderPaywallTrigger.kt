package paywall

/** Continuing from the gender screen to make the first profile; [configKey] names its paywall in the config. */
object GenderPaywallTrigger {
    const val configKey = "paywall_first_profile_creating"
}
