package app.screen

import app.base.contract.UiEvent

/** What the user does on the choose-faces screen, and the answers of what it opened. */
interface Event : UiEvent {
    /** The selection screen's names of the events. */
    companion object {
        val BackClicked: Event get() = screen.Dismiss
        val ContinueClicked: Event get() = screen.Continue
    }
}

/** What the choose-faces screen asks its navigator to do. */
internal interface Effect

/** Leave the screen. */
internal object CloseScreen : Effect

/** The reshoot is on its way: on to the user's reshoots. */
internal object OpenReshoots : Effect
