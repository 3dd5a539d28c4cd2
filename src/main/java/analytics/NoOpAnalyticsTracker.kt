/*
 * Meets AnalyticsSink while discarding every event, user id and user property, so callers can hold
 * a sink whose calls have no effect.
 */
package analytics

import events.AnalysisEventType

class NoOpAnalyticsTracker : AnalyticsSink {
    override fun logEvent(
        eventName: AnalysisEventType,
        params: Map<String, Any>,
        userProperties: Map<String, Any>
    ) {
        // no op
    }

    override fun setUserId(userId: String) {
        // no op
    }

    override fun setUserProperties(userProperties: LinkedHashMap<String, Any>) {
        // no op
    }
}
