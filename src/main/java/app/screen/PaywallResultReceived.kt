/*
 * Event wrapping a PaywallResult, so equality and hash follow the wrapped result.
 */
package app.screen

import paywall.PaywallResult

internal data class PaywallResultReceived(
    val paywallResult: PaywallResult
) : Event
