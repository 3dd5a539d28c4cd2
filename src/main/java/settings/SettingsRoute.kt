/*
 * A navigation destination whose route string names the settings screen.
 */
package settings

import com.ramcosta.composedestinations.spec.Direction

/** The settings screen. */
object SettingsRoute : Direction {
    override val route: String = "settings_screen"
}
