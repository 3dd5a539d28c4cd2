/*
 * Carries a finished paywall's result back as a state change.
 */
package app.dialog.results

import paywall.PaywallResult

data class PaywallResultReturned(val paywallResult: PaywallResult) : StateChange
