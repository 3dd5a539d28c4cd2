package routes

import com.ramcosta.composedestinations.spec.Direction

/** The onboarding, shown on a first run. */
object IntroDestination : Direction {
    override val route: String = "onboarding_screen"
}

/** The home of the app: the user's reshoots. */
object MainDestination : Direction {
    override val route: String = "veltenix"
}

/** The start point, which routes on by what was passed. */
object StartDestination : Direction {
    override val route: String = "core"
}

/** The settings. */
object SettingsDestination : Direction {
    override val route: String = "settings_screen"
}

/** The paywall. */
object PaywallDestination : Direction {
    override val route: String = "paywall"
}

/** Making the user's profile. */
object ProfileDestination : Direction {
    override val route: String = "createprofile"
}

/** The legal consents. */
object LegalsDestination : Direction {
    override val route: String = "legals"
}

/** Choosing the photo to reshoot from the gallery. */
object GalleryDestination : Direction {
    override val route: String = "reshoot_flow"
}

/** A reshoot. */
object ReshotDestination : Direction {
    override val route: String = "veltenix_screen"
}
