package prefs

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards changed keys matching the preference (mode 0)
 * or the preference's current value (other modes) downstream
 */
internal class PrefFlow(
  private val downstream: FlowCollector<Any?>,
  private val pref: PrefDelegate<Any?>,
  private val mode: Int
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (mode) {
      // A null key also passes: on clear() SharedPreferences reports a null key. A non-String
      // value throws ClassCastException.
      0 -> if ((value as String?) == pref.key || value == null) {
        downstream.emit(value)
      }

      else -> downstream.emit(pref.read())
    }
  }

}
