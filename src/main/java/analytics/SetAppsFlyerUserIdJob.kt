package analytics

import clients.AppsFlyerClientHolder

class SetAppsFlyerUserIdJob(
	private val holder: AnalyticsTracker,
	private val userId: String,
) {
	/**
	 * Throws ClassCastException unless holder.holder is an AppsFlyerClientHolder.
	 */
	suspend fun run() {
		(holder.holder as AppsFlyerClientHolder).withClient {
			setCustomerUserId(userId)
		}
	}
}
