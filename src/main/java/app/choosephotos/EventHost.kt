package app.choosephotos

import navigation.NavigationEvent

/** The choose-photos screen's navigator. */
interface EventHost : NavigationEvent
