package screenevents

/** An event a screen sends. */
interface ScreenEvent
