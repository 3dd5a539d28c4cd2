/*
 * Exposes the stored nullable user id read-only, directly and through its delegate's asFlow.
 */
package prefs

import app.util.preferenceState
import veltenix.app.App

class UserPrefs(context: App) : BasePrefs(context, "user_prefs") {

  private val userIdPref = prefs.preferenceState<String?>("user_id", null)

  val userId: String? by userIdPref

  val userIdFlow = userIdPref.asFlow()

}
