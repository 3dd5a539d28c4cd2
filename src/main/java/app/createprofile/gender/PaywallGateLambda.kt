package app.createprofile.gender

import paywall.GenderPaywallTrigger

/** Records the continue tap, then goes on directly when already purchased, else shows the configured paywall if there is one. */
class PaywallGateLambda(private val viewModel: GenderViewModel) {
    suspend operator fun invoke() {
        val profile = viewModel.profile
        (viewModel.paywallGate.tracker as GenderTracker).markShown(profile)
        // A buyer skips the paywall and goes straight to profile creation.
        if (viewModel.billingRepository.isPurchased()) {
            viewModel.emit(GenderResultSupplier(viewModel, 1))
            return
        }
        val type = viewModel.paywallConfig.resolve(GenderPaywallTrigger)
        // With no paywall configured for this trigger, the user goes on directly as well.
        if (type != null) viewModel.emit(PaywallEffectSupplier(type, 0))
        else viewModel.emit(GenderResultSupplier(viewModel, 1))
    }
}
