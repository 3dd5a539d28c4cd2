package app.base.contract

/** What a screen shows, held by its view model. */
interface UiState
