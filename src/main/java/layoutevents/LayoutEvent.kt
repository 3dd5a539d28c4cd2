package layoutevents

/**
 * An event of a screen's layout.
 */
interface LayoutEvent
