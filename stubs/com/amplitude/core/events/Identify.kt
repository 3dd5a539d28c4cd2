// Stand-in: com.amplitude.core.events.Identify (Amplitude analytics-core, not served by the registry).
// Collects the properties that set() is given; the stand-in Amplitude.identify applies them.
package com.amplitude.core.events

class Identify {
    val properties: MutableMap<String, Any> = linkedMapOf()

    fun set(property: String, value: Any): Identify {
        properties[property] = value
        return this
    }
}
