/*
 * Forwards analytics events to the Flipper desktop client as "event" messages, buffering them in a
 * FIFO queue while no connection is set. report sends at once when connected and otherwise
 * enqueues; onConnect stores the connection, then drains the queue in arrival order on a
 * coroutine.
 */
package analytics

import concurrency.DispatchersProvider
import com.facebook.flipper.core.FlipperConnection
import com.facebook.flipper.core.FlipperPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.LinkedList

class AnalyticsTracerPlugin(dispatchersProvider: DispatchersProvider) : FlipperPlugin {

  override fun getId() = "Analytics Tracer"

  private val queue = LinkedList<AnalyticsEvent>()

  private val store = EventQueue()

  private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.dispatcher)

  private var connection: FlipperConnection? = null

  override fun onConnect(connection: FlipperConnection) {
    this.connection = connection
    scope.launch {
      while (queue.isNotEmpty()) {
        val event = queue.poll()
        connection.send("event", event.toJson())
      }
    }
  }

  override fun onDisconnect() {
    this.connection = null
  }

  override fun runInBackground() = false

  /**
   * Sends the event to the desktop client, or keeps it until the next onConnect.
   */
  fun report(event: AnalyticsEvent) {
    // Copied to a local so the null check and the send use one reference even if onDisconnect
    // clears the field meanwhile.
    val connection = connection
    if (connection != null) connection.send("event", event.toJson()) else queue.add(event)
  }

}
