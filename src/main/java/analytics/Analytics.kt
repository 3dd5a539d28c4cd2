/*
 * Passes each tracked event to every sink in order, with its params flattened to a map and no user
 * properties; if the list has no sinks, nothing is logged.
 */
package analytics

import analyticsmodel.AnalyticsParams
import events.AnalysisEventType

/**
 * The app's analytics: each event goes to every backend.
 */
class Analytics(private val sinks: List<AnalyticsSink>) {
    /**
     * All four of these properties return this same instance.
     */
    val eventLogger: Analytics get() = this

    val events: Analytics get() = this

    val eventSink: Analytics get() = this

    val eventTracker: Analytics get() = this

    fun track(eventType: AnalysisEventType, params: AnalyticsParams) {
        sinks.forEach { it.logEvent(eventType, params.toMap(), emptyMap()) }
    }
}
