package analytics

import analyticsmodel.ScreenName

/** A screen whose analytics events go to [analytics] under the name [screen]. */
abstract class TrackedScreen(val analytics: Analytics, val kind: Int) {
    abstract val screen: ScreenName
}
