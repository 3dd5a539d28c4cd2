/*
 * Holds the gender screen's state and turns UI actions into state changes, analytics events and
 * effects. Input params come from the saved state handle, and the profile summary collects the
 * chosen gender for analytics and tracker calls. Continue runs PaywallGateLambda in
 * viewModelScope, which ends by emitting either a paywall effect or the profile-creation result. A
 * purchase reported back through PaywallResultReceived emits that same result.
 */
package app.createprofile.gender

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.nav.destinations.GenderDestination
import base.BaseViewModel
import billing.BillingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import events.AnalysisEventType
import analyticsmodel.AnalyticsParams
import events.ProfileSummary
import gating.PaywallGate
import genderscreen.Continue
import genderscreen.Dismiss
import genderscreen.GenderAction
import genderscreen.GenderState
import genderscreen.PaywallResultReceived
import genderscreen.SelectGender
import kotlinx.coroutines.launch
import mapping.GenderMapping
import navargs.safeArgsFrom
import paywallconfig.PaywallConfig
import paywall.PaywallResult.Purchased
import veltenix.app.feature.createprofile.screens.gender.GenderInputParams
import app.veltenix.dispatch.DependencyProvider
import app.veltenix.dispatch.DispatchLambda
import app.base.contract.UiEvent
import javax.inject.Inject

/** Gender selection screen: records the chosen gender, checks the paywall and leads on to profile creation. */
@HiltViewModel
class GenderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    billingRepository: BillingRepository,
    paywallConfig: PaywallConfig,
    analytics: Analytics,
) : BaseViewModel<GenderState>(
    initialState = GenderState(
        gender = null,
        goodPhotoUris = savedStateHandle.safeArgsFrom<GenderInputParams>(GenderDestination).goodPhotoUris,
        gotResult = false,
    )
) {

    /**
     * Parsed again from the same handle as the initial state, so both see the same goodPhotoUris.
     */
    val params: GenderInputParams = savedStateHandle.safeArgsFrom(GenderDestination)
    /**
     * Starts with no gender and the count of good photos; SelectGender later fills in the gender.
     */
    var profile: ProfileSummary = ProfileSummary(null, null, params.goodPhotoUris.size, null)
    val paywallGate = PaywallGate(analytics)
    val billingRepository = billingRepository
    val paywallConfig = paywallConfig

    init {
        (paywallGate.tracker as GenderTracker).start()
    }

    override fun dispatch(event: UiEvent) {
        // Any UiEvent that is not a GenderAction throws ClassCastException.
        handleAction(event as GenderAction)
    }

    fun handleAction(action: GenderAction) {
        when (action) {
            is SelectGender -> {
                val gender = action.gender
                // The profile is replaced with a copy, so the tracked event and later tracker
                // calls carry the new gender.
                profile = profile.copy(gender = GenderMapping.toAnalyticsGender(gender))
                (paywallGate.analytics as Analytics).eventSink.track(AnalysisEventType.GENDER_TAP, AnalyticsParams(profile = profile))
                setState(DispatchLambda(gender, 5))
            }

            Continue -> {
                // Launched in viewModelScope, so the suspending billing check is cancelled
                // together with the view model.
                viewModelScope.launch { PaywallGateLambda(this@GenderViewModel).invoke() }
            }

            is PaywallResultReceived -> {
                // Goes on only when the paywall ended in a purchase.
                if (action.result is Purchased || action.result.isPurchased()) {
                    emit(GenderResultSupplier(this, 1))
                }
            }

            Dismiss -> {
                (paywallGate.tracker as GenderTracker).onDone(profile)
                // The tracker gets the final profile before the dismiss effect is emitted.
                emit(DependencyProvider(2))
            }
        }
    }
}
