package screen

import screenevents.ScreenEvent

/** Takes a screen's events. */
interface ScreenEventHandler {
    fun onEvent(event: ScreenEvent)
}
