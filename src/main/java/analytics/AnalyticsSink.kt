package analytics

import events.AnalysisEventType

/**
 * One analytics backend. Calls return at once; implementations launch their own work.
 */
interface AnalyticsSink {
    fun logEvent(
        eventName: AnalysisEventType,
        params: Map<String, Any>,
        userProperties: Map<String, Any>
    )

    fun setUserId(userId: String)

    fun setUserProperties(userProperties: LinkedHashMap<String, Any>)
}
