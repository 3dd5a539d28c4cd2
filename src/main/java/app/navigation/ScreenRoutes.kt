package app.navigation

import com.ramcosta.composedestinations.spec.Direction

/** The analysis screen (its destination, DorbeTiaScreenDestination, comes with the reshoot screens). */
object DorbeTiaScreen : Direction {
    override val route: String = "analyze_photo_screen/{uuid}"
}

/** The user's reshoots (its destination, ReshootsScreenDestination, comes with the reshoot screens). */
object ReshootsScreen : Direction {
    override val route: String = "reshoots_screen"
}
