/*
 * Tests the analytics plugin's buffering. Events reported before a connection are held, sent on
 * connect, sent at once while connected, and held again after a disconnect until the next connect.
 * A reflective FlipperConnection records each call as its first argument followed by its second.
 */
package analytics

import com.facebook.flipper.core.FlipperConnection
import concurrency.DispatchersProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class AnalyticsTracerPluginTest {
    // the plugin's launches run inside the call
    private val inline = object : DispatchersProvider {
        override val dispatcher = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }

    @Test
    fun eventsWaitForTheDesktopClientThenGoStraightOut() {
        val sent = mutableListOf<String>()
        // Records every method called on the connection, taking args[0] as the message kind and
        // args[1] as the payload.
        val connection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FlipperConnection::class.java)) { _, _, args ->
            sent += args[0].toString() + " " + args[1]
            null
        } as FlipperConnection
        val plugin = AnalyticsTracerPlugin(inline)

        plugin.report(AnalyticsEvent("gender_tap", mapOf("gender" to "female")))
        // Nothing goes out without a connection.
        assertEquals(emptyList<String>(), sent)
        // Connecting flushes the held gender_tap.
        plugin.onConnect(connection)
        plugin.report(AnalyticsEvent("screen_back_tap", emptyMap()))
        plugin.onDisconnect()
        plugin.report(AnalyticsEvent("screen_fix_tap", emptyMap()))
        // screen_fix_tap is missing because it was reported after the disconnect.
        assertEquals(
            listOf(
                """event {"name":"gender_tap","params":{"gender":"female"}}""",
                """event {"name":"screen_back_tap","params":{}}""",
            ),
            sent,
        )
        plugin.onConnect(connection)
        // Reconnecting flushes the event held while disconnected.
        assertEquals("""event {"name":"screen_fix_tap","params":{}}""", sent.last())
    }
}
