/*
 * Wraps a private SharedPreferences file of remote config strings. Writing null removes the key.
 */
package app.remoteconfig

import android.content.Context
import veltenix.app.App

class RemoteConfigPrefs(context: App) {

    val prefs = context.getSharedPreferences("remote_config_prefs", Context.MODE_PRIVATE)

    fun getString(key: String): String? =
        if (prefs.contains(key)) prefs.getString(key, null) else null

    fun putString(key: String, value: String?) {
        prefs.edit().apply {
            if (value != null) putString(key, value) else remove(key)
            apply()
        }
    }
}
