/*
 * Holds app-level values in the "app_prefs" file and stamps install and first-launch times on
 * first construction.
 */
package prefs

import app.util.preferenceState
import veltenix.app.App
import java.util.UUID
import java.util.concurrent.TimeUnit

class AppPrefs(context: App) : BasePrefs(context, "app_prefs") {

  var installAtInMillis by prefs.preferenceState("install_at", value = -1L)
  var sessionBackgroundTimeInMillis by prefs.preferenceState("session_background_time", value = -1L)
  /**
   * Not stored in preferences, so each instance gets a fresh random UUID.
   */
  var deviceId: String = UUID.randomUUID().toString()
  var launchFirstTime by prefs.preferenceState("launchFirstTime", value = System.currentTimeMillis())
  internal var deviceIdPref by prefs.preferenceState("device_id", value = "")

  init {
    // -1 is the stored default, so both stamps are written only while no install time exists.
    if (installAtInMillis == -1L) {
      installAtInMillis = System.currentTimeMillis()
      launchFirstTime = System.currentTimeMillis()
    }
  }

  companion object {
    val sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5)
  }
}
