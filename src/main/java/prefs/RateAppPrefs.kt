/*
 * Persists in "rate_app_prefs" whether the rate-app prompt was shown and a seen-results count
 * defaulting to 0.
 */
package prefs

import app.util.preferenceState
import veltenix.app.App

class RateAppPrefs(context: App) : BasePrefs(context, "rate_app_prefs") {

  var wasRateAppShown by prefs.preferenceState("was_rate_app_shown", value = false)
  var numberOfSeenResults by prefs.preferenceState("number_of_seen_results", value = 0)

}
