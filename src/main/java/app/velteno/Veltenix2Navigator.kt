package app.velteno

/** The reshoots screen's navigator. */
interface Veltenix2Navigator
