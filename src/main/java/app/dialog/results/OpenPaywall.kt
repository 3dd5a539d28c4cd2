/*
 * Side effect asking the host to show a paywall of this type.
 */
package app.dialog.results

import paywalltype.PaywallType

data class OpenPaywall(val paywallType: PaywallType) : DialogSideEffect
