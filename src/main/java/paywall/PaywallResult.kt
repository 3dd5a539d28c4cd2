package paywall

import java.io.Serializable

/** What the paywall hands back to the screen that opened it. */
sealed class PaywallResult : Serializable {
    /** The user bought premium. */
    object Purchased : PaywallResult() {
        private fun readResolve(): Any = Purchased
    }

    /** The user left the paywall without buying. */
    object Cancelled : PaywallResult() {
        private fun readResolve(): Any = Cancelled
    }

    fun isPurchased() = this is Purchased
}
