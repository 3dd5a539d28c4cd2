package events

/**
 * An event a screen sends.
 */
interface ScreenEvent
