package analytics

import clients.AppsFlyerClientHolder
import events.AnalysisEventType
import veltenix.app.App

class AppsFlyerTrackJob(
	private val holder: AnalyticsTracker,
	private val eventType: AnalysisEventType,
	private val data: Map<String, Any>,
	private val eventProperties: Map<String, Any>,
) {
	/**
	 * Requires holder.holder to be an AppsFlyerClientHolder and holder.client an App, or the
	 * casts throw.
	 */
	suspend fun run() {
		(holder.holder as AppsFlyerClientHolder).withClient {
			setAdditionalData(
				mapOf(
					"data" to data,
				),
			)
			// On a duplicate key, the value from data wins over eventProperties.
			logEvent(
				holder.client as App,
				eventType.name.lowercase(),
				eventProperties + data,
			)
		}
	}
}
