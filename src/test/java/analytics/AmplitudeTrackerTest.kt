/*
 * JVM test of the Amplitude tracker against a test Amplitude instance that records events, the
 * user id and user properties, and of the no-op tracker. Both trackers run on unconfined
 * dispatchers, so the results can be checked as soon as each call returns.
 */
package analytics

import clients.AmplitudeClientHolder
import com.amplitude.android.Amplitude
import concurrency.DispatchersProvider
import events.AnalysisEventType
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class AmplitudeTrackerTest {
    // the trackers' launches run inside the call
    private val inline = object : DispatchersProvider {
        override val dispatcher = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }

    @Test
    fun eventsUserIdAndPropertiesReachTheClient() {
        val amplitude = Amplitude()
        val tracker: AnalyticsSink = AmplitudeTracker(AmplitudeClientHolder(amplitude), inline)
        tracker.logEvent(AnalysisEventType.USER_PHOTO_ANALYZING_START, mapOf("photos" to 3), emptyMap())
        tracker.setUserId("user-7")
        tracker.setUserProperties(linkedMapOf("plan" to "pro", "profile_count" to 2))

        // The event name is the enum name lowercased, USER_PHOTO_ANALYZING_START becoming
        // user_photo_analyzing_start, and only the params map reaches the event.
        assertEquals(listOf("user_photo_analyzing_start" to mapOf("photos" to 3)), amplitude.events)
        assertEquals("user-7", amplitude.userId)
        // Properties arrive with their values unchanged; the Int 2 stays an Int.
        assertEquals(mapOf("plan" to "pro", "profile_count" to 2), amplitude.userProperties)
    }

    @Test
    fun noOpTrackerTakesEveryCallAndDoesNothing() {
        // The test passes when no call throws; there is nothing else to check.
        val tracker: AnalyticsSink = NoOpAnalyticsTracker()
        tracker.logEvent(AnalysisEventType.GENDER_TAP, mapOf("gender" to "male"), mapOf("plan" to "pro"))
        tracker.setUserId("user-7")
        tracker.setUserProperties(linkedMapOf("plan" to "pro"))
    }
}
