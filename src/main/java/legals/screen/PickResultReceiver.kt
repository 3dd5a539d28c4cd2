package legals.screen

/** Hands the biometric consent's answer back to the screen that asked. */
interface PickResultReceiver
