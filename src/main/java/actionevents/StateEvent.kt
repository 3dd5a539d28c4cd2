package actionevents

/** An event that changes a screen's state. */
interface StateEvent
