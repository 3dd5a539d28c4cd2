package analytics2

import com.facebook.flipper.core.FlipperObject
import org.json.JSONObject

/**
 * One analytics event as the Flipper desktop client is sent it.
 */
data class AnalyticsEvent(val name: String, val params: Map<String, Any?>) {
    fun toFlipperObject(): FlipperObject =
        FlipperObject.Builder()
            .put("name", name)
            .put("params", FlipperObject(JSONObject(params)))
            .build()
}
