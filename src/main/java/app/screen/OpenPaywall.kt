/*
 * Effect value holding the PaywallType of the paywall to open.
 */
package app.screen

import paywalltype.PaywallType

internal data class OpenPaywall(
    val paywallType: PaywallType
) : Effect
