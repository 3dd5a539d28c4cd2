// Stand-in: com.amplitude.android.Amplitude (Amplitude analytics-android, not served by the registry).
// Sends nothing; records what it is given: tracked events in order, the user id, and the user
// properties as the identify calls leave them.
package com.amplitude.android

import com.amplitude.core.events.Identify

class Amplitude {
    val events: MutableList<Pair<String, Map<String, Any?>?>> = mutableListOf()
    var userId: String? = null
        private set
    val userProperties: MutableMap<String, Any> = linkedMapOf()

    @Synchronized
    fun track(eventType: String, eventProperties: Map<String, Any?>? = null): Amplitude {
        events += eventType to eventProperties?.toMap()
        return this
    }

    @Synchronized
    fun setUserId(userId: String?): Amplitude {
        this.userId = userId
        return this
    }

    /** Each property the Identify sets replaces the one of that name. */
    @Synchronized
    fun identify(identify: Identify): Amplitude {
        userProperties.putAll(identify.properties)
        return this
    }
}
