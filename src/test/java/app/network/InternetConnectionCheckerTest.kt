/*
 * Checks InternetConnectionChecker against the network callback it registers with the connectivity
 * manager. The test calls onAvailable and onLost by hand and then waits on the checker's scope.
 * checkInternet throws VeltenixNoInternetException while no network is available, and passes while
 * at least one tracked network remains.
 */
package app.network

import android.net.ConnectivityManager
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import scope.ApplicationScope
import veltenix.app.App
import veltenix.app.core.network.exception.VeltenixNoInternetException

@RunWith(RobolectricTestRunner::class)
class InternetConnectionCheckerTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The checker gets its own scope so that settle can join exactly the coroutines it launched.
     */
    private val scope = ApplicationScope()
    private val checker = InternetConnectionChecker(app, scope)
    /**
     * The two shadow networks have distinct ids, so the checker can tell them apart.
     */
    private val wifi = ShadowNetwork.newInstance(1)
    private val cellular = ShadowNetwork.newInstance(2)

    /** Waits for the coroutines the checker and its callback launched. */
    private fun settle() = runBlocking { scope.coroutineContext.job.children.toList().joinAll() }

    /** The callback the checker registered with the system. */
    private fun callback(): ConnectivityManager.NetworkCallback {
        settle()
        // single() also fails if the checker registered more than one callback.
        return shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.single()
    }

    /**
     * Returns the exception thrown by checkInternet, or null when the check passes.
     */
    private fun check() = runBlocking { runCatching { checker.checkInternet() }.exceptionOrNull() }

    @Test
    fun offlineThrowsAndOnlinePasses() {
        val callback = callback()
        // No network has been reported yet, so the check throws.
        assertTrue(check() is VeltenixNoInternetException)
        callback.onAvailable(wifi)
        settle()
        assertNull(check())
        callback.onLost(wifi)
        settle()
        assertTrue(check() is VeltenixNoInternetException)
    }

    @Test
    fun losingOneOfTwoNetworksStaysOnline() {
        val callback = callback()
        callback.onAvailable(wifi)
        callback.onAvailable(cellular)
        settle()
        callback.onLost(wifi)
        settle()
        // Cellular is still available after wifi is lost, so the check passes. It fails only once
        // both networks are gone.
        assertNull(check())
        callback.onLost(cellular)
        settle()
        assertTrue(check() is VeltenixNoInternetException)
    }
}
