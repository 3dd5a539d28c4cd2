package analyticsmodel

/** The screens that analytics tells apart. */
enum class ScreenName {
    ONBOARDING_BLINK_FREE_PHOTOS_SCREEN,
    ONBOARDING_BEST_FACIAL_EXPRESSIONS_SCREEN,
    ONBOARDING_PERFECT_GROUP_PHOTOS_SCREEN,
}

/** The screen an event happened on. */
data class ChooseFaceScreenInfo(val screen: ScreenName)

/** What an analytics event carries. */
data class AnalyticsParams(val screen: ChooseFaceScreenInfo? = null) {
    fun toMap(): Map<String, Any> = buildMap {
        screen?.let { put("screen", it.screen.name.lowercase()) }
    }
}
