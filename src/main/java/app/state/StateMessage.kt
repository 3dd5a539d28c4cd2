package app.state

/**
 * A message that a screen's state sends on, such as an edited value.
 */
interface StateMessage
