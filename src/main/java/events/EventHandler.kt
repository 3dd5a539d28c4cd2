package events

import eventtypes.ScreenAction

/** Takes a screen's actions. */
interface EventHandler {
    fun onEvent(action: ScreenAction)
}
