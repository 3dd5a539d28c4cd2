package app.util

import android.content.SharedPreferences
import prefs.PrefDelegate

/**
 * A property delegate over [key] of this file, reading [value] while the key is absent.
 */
fun <T> SharedPreferences.preferenceState(key: String, value: T): PrefDelegate<T> =
    PrefDelegate(this, key, value)
