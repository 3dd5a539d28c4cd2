/*
 * Gives PaywallViewModel a second name within this package.
 */
package paywallnav

typealias PaywallNavigator = app.createprofile.paywall.PaywallViewModel
