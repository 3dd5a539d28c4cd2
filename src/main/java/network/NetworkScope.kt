package network

/** A scope of network work. */
interface NetworkScope
