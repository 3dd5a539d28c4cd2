// Stand-in: the device-info cache of the Amplitude SDK code copied into LocationHelper (Amplitude
// analytics-android is not served). Nothing in the app reads it, so it keeps only the helper it was made for.
package app.location

class Helper(@JvmField val owner: LocationHelper)
