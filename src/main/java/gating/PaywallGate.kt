package gating

import analytics.Analytics
import app.createprofile.gender.GenderTracker

/** The gender screen's way to the paywall: its analytics and the screen's tracker. */
class PaywallGate(val analytics: Analytics) {
    val tracker = GenderTracker(analytics)
}
