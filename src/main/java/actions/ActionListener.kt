package actions

import actionevents.StateEvent

/** Takes a screen's state events. */
interface ActionListener {
    fun onEvent(event: StateEvent)
}
