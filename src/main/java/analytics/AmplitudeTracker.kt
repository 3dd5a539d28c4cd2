/*
 * Forwards analytics calls to Amplitude without blocking the caller: each method launches a
 * coroutine that runs its work inside the holder's withClient block. Events are tracked under the
 * lowercased enum name, and user properties are gathered into one Identify.
 */
package analytics

import clients.AmplitudeClientHolder
import com.amplitude.core.events.Identify
import concurrency.DispatchersProvider
import events.AnalysisEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AmplitudeTracker(
	private val amplitudeClientHolder: AmplitudeClientHolder,
	dispatchersProvider: DispatchersProvider,
) : AnalyticsSink {
	/**
	 * SupervisorJob keeps one failed launch from cancelling the scope, so later calls still run.
	 */
	private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.dispatcher)

	override fun logEvent(
		eventName: AnalysisEventType,
		params: Map<String, Any>,
		userProperties: Map<String, Any>,
	) {
		scope.launch {
			amplitudeClientHolder.withClient {
				track(eventName.name.lowercase(), params)
			}
		}
	}

	override fun setUserId(userId: String) {
		scope.launch {
			amplitudeClientHolder.withClient { setUserId(userId) }
		}
	}

	override fun setUserProperties(userProperties: LinkedHashMap<String, Any>) {
		scope.launch {
			amplitudeClientHolder.withClient {
				val identify = Identify()
				userProperties.entries.forEach {
					identify.set(it.key, it.value)
				}
				this.identify(identify)
			}
		}
	}
}
