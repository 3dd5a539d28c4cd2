package analytics

import clients.AppsFlyerClientHolder

class SetAppsFlyerUserIdJob(
	private val holder: AnalyticsTracker,
	private val userId: String,
) {
	/**
	 * Throws ClassCastException unless holder.secondaryTracker is an AppsFlyerClientHolder.
	 */
	suspend fun run() {
		(holder.secondaryTracker as AppsFlyerClientHolder).withClient {
			setCustomerUserId(userId)
		}
	}
}
