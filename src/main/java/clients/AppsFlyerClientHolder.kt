package clients

import com.appsflyer.AppsFlyerLib

/**
 * Holds the AppsFlyer SDK; the tracker's jobs (AppsFlyerTrackJob, SetAppsFlyerUserIdJob) reach it
 * through withClient.
 */
class AppsFlyerClientHolder(private val client: AppsFlyerLib = AppsFlyerLib.getInstance()) {
    suspend fun withClient(block: AppsFlyerLib.() -> Unit) {
        client.block()
    }

    /**
     * AppsFlyer has no user properties: they go with every request as its additional data, under
     * "data" as AppsFlyerTrackJob puts them.
     */
    fun setUserProperties(userProperties: LinkedHashMap<String, Any>) {
        client.setAdditionalData(mapOf("data" to userProperties))
    }
}
