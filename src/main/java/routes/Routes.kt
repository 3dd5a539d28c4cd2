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
