package dorbetia

/** The photo analysis screen's navigator. */
interface DorbeTiaNavigation
