package app.choosephotos

import navigation2.NavigationEvent

/** The choose-photos screen's navigator. */
interface EventHost : NavigationEvent
