package app.base.contract

/** What a screen shows. */
interface UiState
