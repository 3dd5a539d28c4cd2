package app.base.contract

/** The state of a screen that holds nothing: it only turns events into effects. */
object Idle
