/*
 * Checks the preference classes AppPrefs, NavigationPrefs, RateAppPrefs and UserPrefs over the
 * test application. Most checks read through a new instance, so they see only what was persisted.
 * The install time is set once and kept, navigation flags start false, the seen-results count adds
 * up over instances, and userIdFlow emits the current id and then its changes.
 */
package prefs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun installTimeIsSetOnceAndKeptOnTheNextStart() {
        val first = AppPrefs(app).installAtInMillis
        // -1 is taken as the unset value; the first read must already hold a time.
        assertNotEquals(-1L, first)
        // The 5 ms pause makes a freshly taken second time differ, so equality shows the first one
        // was stored.
        Thread.sleep(5)
        assertEquals(first, AppPrefs(app).installAtInMillis)
    }

    @Test
    fun navigationFlagsStartFalseAndPersist() {
        val prefs = NavigationPrefs(app)
        assertFalse(prefs.createProfileScreenPassed)
        prefs.createProfileScreenPassed = true
        val again = NavigationPrefs(app)
        assertTrue(again.createProfileScreenPassed)
        assertFalse(again.getStartedScreenPassed)
    }

    @Test
    fun seenResultsCountUp() {
        // Each += goes through a new instance, so 2 shows each increment was persisted.
        RateAppPrefs(app).numberOfSeenResults += 1
        RateAppPrefs(app).numberOfSeenResults += 1
        assertEquals(2, RateAppPrefs(app).numberOfSeenResults)
        assertFalse(RateAppPrefs(app).wasRateAppShown)
    }

    @Test
    fun userIdFlowEmitsTheCurrentIdThenEachChange() {
        val prefs = UserPrefs(app)
        val seen = mutableListOf<String?>()
        // Unconfined collects in this thread, so each apply below is seen before the next line;
        // the flow first emits the current id, null.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { prefs.userIdFlow.collect { seen += it } }
        prefs.prefs.edit().putString("user_id", "u1").apply()
        prefs.prefs.edit().putString("other_key", "x").apply()
        prefs.prefs.edit().clear().apply()
        job.cancel()
        // "other_key" adds no item, and clear brings the id back to null.
        assertEquals(listOf(null, "u1", null), seen)
        assertEquals(null, prefs.userId)
    }
}
