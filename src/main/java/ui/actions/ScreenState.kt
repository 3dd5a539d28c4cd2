package ui.actions

/** A simple screen: title and message. */
data class ScreenState(val title: String, val message: String)
