/*
 * Sends analytics events, user ids and user properties to one of two backends, chosen by which
 * constructor built the tracker. The Firebase constructor sets mode 1 and the AppsFlyer one sets
 * mode 0. Most calls are launched on a scope owned by the tracker, so callers return before the
 * backend is reached. AppsFlyer work goes through job objects that are given this tracker, while
 * Firebase work runs through the holder's withAnalytics.
 */
package analytics

import androidx.core.os.bundleOf
import clients.AppsFlyerClientHolder
import clients.FirebaseClientHolder
import concurrency.DispatchersProvider
import events.AnalysisEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import veltenix.app.App

class AnalyticsTracker : AnalyticsSink {

    // 0 reports to AppsFlyer, 1 reports to Firebase
    private val mode: Int
    /**
     * Holds the Firebase client holder in mode 1 and the App context in mode 0; the Firebase
     * branches cast it back, so it must match mode.
     */
    internal val client: Any
    /**
     * With a SupervisorJob, one failed launch fails alone, so later calls still start on this
     * scope.
     */
    private val scope: CoroutineScope
    /**
     * Mode 1 stores the Firebase holder's own holder here, mode 0 the AppsFlyer client holder that
     * setUserProperties casts to.
     */
    internal val holder: Any?

    constructor(
        firebaseClientHolder: FirebaseClientHolder,
        dispatchersProvider: DispatchersProvider
    ) {
        mode = 1
        client = firebaseClientHolder
        // job of the scope, running on the provider's dispatcher
        scope = CoroutineScope(SupervisorJob() + dispatchersProvider.default)
        holder = firebaseClientHolder.holder
    }

    constructor(
        context: App,
        appsFlyerClientHolder: AppsFlyerClientHolder,
        dispatchersProvider: DispatchersProvider
    ) {
        mode = 0
        client = context
        holder = appsFlyerClientHolder
        // job of the scope, running on the provider's dispatcher
        scope = CoroutineScope(SupervisorJob() + dispatchersProvider.default)
    }

    override fun logEvent(
        eventName: AnalysisEventType,
        params: Map<String, Any>,
        userProperties: Map<String, Any>
    ) {
        when (mode) {
            0 -> scope.launch {
                AppsFlyerTrackJob(this@AnalyticsTracker, eventName, userProperties, params).run()
            }
            else -> scope.launch {
                // Params become pairs for bundleOf, and the event name is the enum constant
                // lowercased, so SIGN_UP is logged as sign_up.
                val pairs = params.toList().toTypedArray()
                (client as FirebaseClientHolder).withAnalytics { firebaseAnalytics ->
                    firebaseAnalytics.logEvent(
                        eventName.name.lowercase(),
                        bundleOf(*pairs)
                    )
                }
            }
        }
    }

    override fun setUserId(userId: String) {
        when (mode) {
            0 -> scope.launch {
                SetAppsFlyerUserIdJob(this@AnalyticsTracker, userId).run()
            }
            else -> scope.launch {
                (client as FirebaseClientHolder).withAnalytics { firebaseAnalytics ->
                    firebaseAnalytics.setUserId(userId)
                }
            }
        }
    }

    override fun setUserProperties(userProperties: LinkedHashMap<String, Any>) {
        when (mode) {
            // This is the only path that is not launched on the scope; it runs on the caller's
            // thread.
            0 -> (holder as AppsFlyerClientHolder).setUserProperties(userProperties)
            else -> scope.launch {
                (client as FirebaseClientHolder).withAnalytics { firebaseAnalytics ->
                    userProperties.forEach { (k, v) ->
                        firebaseAnalytics.setUserProperty(k, v.toString())
                    }
                }
            }
        }
    }
}
