/*
 * Emits a single Unit into the given collector, then returns.
 */
package app.config

import kotlinx.coroutines.flow.FlowCollector

internal class EmitUnitCollectorAlt {
    public suspend fun collect(flowCollector: FlowCollector<Unit>): Unit =
        flowCollector.emit(Unit)
}
