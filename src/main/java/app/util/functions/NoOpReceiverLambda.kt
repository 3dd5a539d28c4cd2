/*
 * Provides a receiver lambda on NavigationSafeBuilder that does nothing: invoke returns Unit for
 * every kind, and ZERO and ONE are shared instances.
 */
package app.util.functions

import navbuilder.NavigationSafeBuilder

class NoOpReceiverLambda(val kind: Int) : Function1<NavigationSafeBuilder, Unit> {

    override fun invoke(receiver: NavigationSafeBuilder) = when (kind) {
        0 -> Unit
        else -> Unit
    }

    companion object {
        @JvmField
        val ZERO = NoOpReceiverLambda(0)
        @JvmField
        val ONE = NoOpReceiverLambda(1)
    }
}
