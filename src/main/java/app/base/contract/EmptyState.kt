package app.base.contract

/** The state of a screen with nothing to show but its fixed content. */
object EmptyState
