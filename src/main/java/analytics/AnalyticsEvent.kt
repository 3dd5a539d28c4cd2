package analytics

import org.json.JSONObject

/**
 * One analytics event as the Flipper desktop client is sent it.
 */
data class AnalyticsEvent(val name: String, val params: Map<String, Any?>) {
    fun toJson(): String = JSONObject().put("name", name).put("params", JSONObject(params)).toString()
}
