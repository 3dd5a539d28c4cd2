package app.navigation

import com.ramcosta.composedestinations.spec.Direction

typealias DorbeTiaScreen = DorbeTiaScreenDestination

/** The user's reshoots (its destination, ReshootsScreenDestination, comes with the reshoot screens). */
object ReshootsScreen : Direction {
    override val route: String = "reshoots_screen"
}
