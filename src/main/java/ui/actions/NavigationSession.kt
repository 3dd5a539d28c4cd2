package ui.actions

/** Holds a navigator for a screen. */
interface NavigationSession
