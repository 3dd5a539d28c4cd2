package app.screen

import app.base.contract.UiEvent

/** What the user does on the choose-faces screen, and the answers of what it opened. */
internal interface Event : UiEvent

/** What the choose-faces screen asks its navigator to do. */
internal interface Effect

/** Leave the screen. */
internal object CloseScreen : Effect

/** The reshoot is on its way: on to the user's reshoots. */
internal object OpenReshoots : Effect
