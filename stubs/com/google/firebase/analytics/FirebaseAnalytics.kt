// Stand-in: com.google.firebase.analytics.FirebaseAnalytics (Firebase analytics, not served by the
// registry). Sends nothing; records the logged events (name and params) in order, the user id, and the
// user properties (a null value removes one, as in Firebase).
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics {
    companion object {
        private var instance: FirebaseAnalytics? = null

        /** The app's one instance, as Firebase hands it out. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: android.content.Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }

    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()
    var userId: String? = null
        private set
    val userProperties: MutableMap<String, String> = linkedMapOf()

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    @Synchronized
    fun setUserId(id: String?) {
        userId = id
    }

    @Synchronized
    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }
}
