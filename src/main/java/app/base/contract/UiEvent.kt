package app.base.contract

/** Something the user did on a screen, handed to its view model. */
interface UiEvent
