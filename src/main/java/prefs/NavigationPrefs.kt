/*
 * Persists, in "navigation_prefs", whether the get-started and create-profile screens were passed;
 * both default to false.
 */
package prefs

import app.util.preferenceState
import veltenix.app.App

class NavigationPrefs(context: App) : BasePrefs(context, "navigation_prefs") {

  var getStartedScreenPassed by prefs.preferenceState("get_started_screen_passed", false)
  var createProfileScreenPassed by prefs.preferenceState("create_profile_screen_passed", false)

}
