package app.createprofile.gender

/** The gender screen's navigator. */
interface GenderNavigation
