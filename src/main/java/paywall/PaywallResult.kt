package paywall

import java.io.Serializable

/** What the paywall hands back to the screen that opened it. */
sealed interface PaywallResult : Serializable {
    /** A subscription was bought. */
    data object Purchased : PaywallResult
}
