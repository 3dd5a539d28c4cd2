/*
 * Robolectric tests of the AppsFlyer and Firebase trackers, which need a real App instance. The
 * AppsFlyer check reads back what the tracker stored in AppsFlyerProperties. The Firebase check
 * reads a test FirebaseAnalytics that records events, the user id and user properties. All
 * trackers run on unconfined dispatchers, so results are visible as soon as each call returns.
 */
package analytics

import clients.AppsFlyerClientHolder
import clients.FirebaseClientHolder
import com.appsflyer.AppsFlyerProperties
import com.google.firebase.analytics.FirebaseAnalytics
import concurrency.DispatchersProvider
import events.AnalysisEventType
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    // the trackers' launches run inside the call
    private val inline = object : DispatchersProvider {
        override val dispatcher = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }

    @Test
    fun appsFlyerGetsTheUserIdAndTheEventDataThroughItsJobs() {
        val tracker: AnalyticsSink = AnalyticsTracker(app, AppsFlyerClientHolder(), inline)
        val sdk = AppsFlyerProperties.getInstance()
        tracker.setUserId("user-7")
        // setUserId lands in AppsFlyerProperties under APP_USER_ID.
        assertEquals("user-7", sdk.getString(AppsFlyerProperties.APP_USER_ID))

        tracker.logEvent(AnalysisEventType.GENDER_TAP, mapOf("gender" to "female"), mapOf("plan" to "pro"))
        // The user properties passed as logEvent's third argument end up under "data" in the
        // ADDITIONAL_CUSTOM_DATA JSON.
        val data = JSONObject(sdk.getString(AppsFlyerProperties.ADDITIONAL_CUSTOM_DATA)).getJSONObject("data")
        assertEquals("pro", data.getString("plan"))
    }

    @Test
    fun firebaseGetsLowercaseEventsWithParamsOnlyAndPropertiesAsText() {
        val firebase = FirebaseAnalytics()
        val tracker: AnalyticsSink = AnalyticsTracker(FirebaseClientHolder(firebase), inline)
        tracker.logEvent(AnalysisEventType.SCREEN_BACK_TAP, mapOf("screen" to "gender", "step" to 2), mapOf("plan" to "pro"))
        tracker.setUserId("user-7")
        tracker.setUserProperties(linkedMapOf("profile_count" to 3))

        // single() also checks that exactly one event was logged.
        val (name, params) = firebase.events.single()
        assertEquals("screen_back_tap", name)
        // Only the params reach the bundle; the user property "plan" is left out.
        assertEquals(setOf("screen", "step"), params!!.keySet())
        // An Int param stays an Int in the bundle.
        assertEquals(2, params.getInt("step"))
        assertEquals("user-7", firebase.userId)
        // User property values are sent as text, so 3 becomes "3".
        assertEquals(mapOf("profile_count" to "3"), firebase.userProperties)
    }
}
