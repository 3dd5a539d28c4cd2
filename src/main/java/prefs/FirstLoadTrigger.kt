package prefs

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an initial trigger value to the collector
 */
internal suspend fun FlowCollector<Any?>.firstLoadTrigger() {
  // Only a signal: non-zero PrefFlow modes replace it with the current value.
  emit("first load trigger")
}
