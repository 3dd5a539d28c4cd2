package app.veltenix

/** The reshoot result screen's navigator. */
interface VeltenixScreen
