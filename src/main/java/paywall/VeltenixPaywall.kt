package paywall

/** The reshoots screen's session start; [configKey] names its paywall in the config. */
object VeltenixPaywall {
    const val configKey = "paywall_session_start"
}
