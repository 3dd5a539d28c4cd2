/*
 * Gives each subclass a private SharedPreferences file named by what it passes in.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import veltenix.app.App

abstract class BasePrefs(context: App, name: String) {
  val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
