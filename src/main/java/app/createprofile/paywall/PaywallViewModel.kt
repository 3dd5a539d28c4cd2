package app.createprofile.paywall

/** The paywall screen's navigator. */
interface PaywallViewModel
