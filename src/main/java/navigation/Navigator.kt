package navigation

/** The app's navigator. */
interface Navigator
