package eventtypes

/** Something the user did on a screen. */
interface ScreenAction
