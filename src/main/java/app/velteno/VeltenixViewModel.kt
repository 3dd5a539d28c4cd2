/*
 * Drives the veltenix screen from repository, billing and consent inputs: each source becomes
 * either an action passed to intent for the screen state or a one-off effect sent through
 * sendEffect. The init block starts several independent coroutines in viewModelScope, so their
 * intents can arrive in any order, and all of them stop when that scope is cancelled. UI events
 * enter through onEvent. The paywall path runs through checkAndRun, which sends a configured
 * paywall effect or else runs its block. Results coming back from the paywall or from a reshoot
 * screen re-read the premium state or reload the reshoots.
 */
package app.velteno

import analytics.Analytics
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.veltenix.StateReducer
import app.veltenix.dispatch.ShareFileAction
import billing.BillingRepository
import paywallconfig.PaywallConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import effects.PaywallOpened
import effects.PremiumStateChange
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import legal.LegalRepository
import consent.ConsentType
import model.ProgressContent
import model.ReshootResult
import mvi.BaseViewModel
import paywall.PaywallResult
import paywall.VeltenixPaywall
import paywalltype.PaywallType
import repository.ReshootRepository
import reshootscreen.CloseClick
import reshootscreen.ConsentToggle
import reshootscreen.DismissClick
import reshootscreen.PaywallClick
import reshootscreen.PaywallResultEvent
import reshootscreen.PrivacyPolicyClick
import reshootscreen.PrivacyToggle
import reshootscreen.VeltenixResultEvent
import reshootscreen.VeltenixState
import reshootscreen.VeltenixStatus
import reshootscreen.VeltenixUiEvent
import reshootscreen.RetryClick
import reshootscreen.ShareClick
import tracker.EventTracker
import events.AnalysisErrorType
import events.ErrorTap
import events.PaywallSubScreenSource
import ui.actions.ShowReshoots
import javax.inject.Inject

/**
 * Holds the state of the veltenix screen.
 *
 * On init, it loads the user's veltenix sessions and shows a no-connection state if that fails.
 * It also follows the premium state and the veltenix updates, refreshes the state every minute
 * and, if the user is not premium, shows the session-start paywall.
 *
 * If any veltenix session is in progress the status shown is [VeltenixStatus.IN_PROGRESS],
 * otherwise [VeltenixStatus.READY].
 */
@HiltViewModel
class VeltenixViewModel @Inject constructor(
    private val veltenixRepository: ReshootRepository,
    private val billingRepository: BillingRepository,
    private val legalRepository: LegalRepository,
    private val paywallConfig: PaywallConfig,
    analytics: Analytics,
) : BaseViewModel<VeltenixState, VeltenixUiEvent>(
    initialState = VeltenixState(
        isPremium = billingRepository.premiumState().value,
    ),
) {
    /**
     * Only the tracker keeps the analytics instance, since the constructor parameter is not a
     * property.
     */
    private val analyticsTracker = EventTracker(analytics = analytics)

    init {
        analyticsTracker.paywallClosed()

        viewModelScope.launch {
            // Loading is dispatched before the suspending load so the screen shows it while the
            // load runs. A Result holds either a value or an exception, so at most one of the two
            // branches below dispatches.
            intent { StateReducer.Loading }

            val reshootsResult = veltenixRepository.loadReshoots()
            (reshootsResult.getOrNull())?.also { result ->
                intent { ShowReshoots(list = result) }
            }
            (reshootsResult.exceptionOrNull())?.also {
                // A failed load is reported as a no-connection error and turned into the
                // no-connection state; RetryClick repeats this same sequence.
                analyticsTracker.loadVeltenixFailed("load reshoots failed", AnalysisErrorType.NO_CONNECTION, null)
                intent { StateReducer.NoConnection }
            }
        }

        // Keeps isPremium in the state following billing, beyond the value read once for the
        // initial state in the constructor.
        billingRepository.premiumState().onEach { premiumState ->
            intent { PremiumStateChange(premiumState) }
        }.launchIn(viewModelScope)

        // Whole reshoot lists and single repository events both go through the Reshoots action,
        // one with veltenix set and one with event set, so the reducer receives them separately.
        veltenixRepository.reshoots.onEach { veltenix ->
            intent { Reshoots(veltenix = veltenix) }
        }.launchIn(viewModelScope)

        veltenixRepository.events.onEach { event ->
            intent { Reshoots(event = event) }
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            // Loops until viewModelScope is cancelled; delay is cancellable, so the loop ends at
            // its next wait. For example, the first PollTick comes one minute after creation and
            // the next one a minute after that.
            while (true) {
                delay(1.minutes)
                intent { PollTick() }
            }
        }

        viewModelScope.launch {
            // Only non-premium users reach checkAndRun, and its block is empty: the session-start
            // paywall opens only if the config resolves a veltenix type, and otherwise nothing
            // happens.
            if (!billingRepository.isPremium()) {
                checkAndRun(PaywallSubScreenSource.SESSION_START, null) {}
            }
        }
    }

    private fun List<ReshootResult>.resolveStatus(): VeltenixStatus = when {
        any { result ->
            result.contents.any { content ->
                content is ProgressContent
            }
        } -> VeltenixStatus.IN_PROGRESS

        else -> VeltenixStatus.READY
    }

    private fun emitPrivacyPolicyState() {
        val type = ConsentType.PRIVACY_POLICY_EMBEDDINGS
        val consented = legalRepository.consentFor(type).granted
        if (consented) {
            sendEffect { PrivacyCheckedState }
        } else {
            sendEffect { PrivacyUncheckedState }
        }
    }

    override fun onEvent(event: VeltenixUiEvent) {
        when (event) {
            DismissClick -> {
                // The close is tracked first, then the screen is told to dismiss.
                analyticsTracker.closeVeltenixScreen(null)
                sendEffect { DismissState }
            }

            PrivacyPolicyClick -> viewModelScope.launch {
                openPrivacyPolicy()
            }

            is PaywallResultEvent -> viewModelScope.launch {
                handlePaywallResult(result = event.result)
            }

            is VeltenixResultEvent -> viewModelScope.launch {
                handleVeltenixResult(result = event.result)
            }

            // With a resolved veltenix type the paywall opens with that type; without one,
            // openPaywall falls back to PaywallType.REGULAR. Either way a click yields a
            // PaywallOpened effect with the session-start source.
            PaywallClick -> viewModelScope.launch {
                checkAndRun(PaywallSubScreenSource.SESSION_START, null) {
                    openPaywall()
                }
            }

            CloseClick -> {
                sendEffect { CloseClickedState }
            }

            RetryClick -> {
                // The retry tap is tracked before the reload starts, so it is recorded even if the
                // reload fails again.
                analyticsTracker.tryAgainTap(
                    title = "load reshoots retry button clicked",
                    errorType = AnalysisErrorType.NO_CONNECTION,
                    errorTap = ErrorTap.TRY_AGAIN,
                    null,
                )
                viewModelScope.launch {
                    intent { StateReducer.Loading }

                    val reshootsResult = veltenixRepository.loadReshoots()
                    reshootsResult.getOrNull()?.also { result ->
                        intent { ShowReshoots(result) }
                    }
                    reshootsResult.exceptionOrNull()?.also {
                        analyticsTracker.loadVeltenixFailed("load reshoots failed", AnalysisErrorType.NO_CONNECTION, null)
                        intent { StateReducer.NoConnection }
                    }
                }
            }

            is ShareClick -> sendEffect {
                // The file path from the event is passed to the share effect as it is.
                ShareFileAction(event.filePath)
            }

            is PrivacyToggle -> {
                // Only a check sends PrivacyCheckedState; an uncheck sends no effect at all.
                if (event.checked) sendEffect { PrivacyCheckedState }
            }

            is ConsentToggle -> {
                // Only an accepted consent sends PrivacyCheckedState; a refusal sends nothing.
                if (event.accept) sendEffect { PrivacyCheckedState }
            }
        }
    }

    /**
     * Opens the veltenix paywall when one is configured, otherwise runs [block].
     */
    suspend fun checkAndRun(
        paywallSubScreenSource: PaywallSubScreenSource,
        messageDetails: Parcelable?,
        block: suspend () -> Unit,
    ) {
        paywallConfig.resolveType(VeltenixPaywall)?.also { type ->
            sendEffect {
                PaywallOpened(
                    paywallSubScreenSource = paywallSubScreenSource,
                    paywallType = type,
                    messageDetails = messageDetails,
                )
            }
            // Returning here skips block, so block runs only when no veltenix paywall type
            // resolves; otherwise the paywall effect is sent instead.
            return
        }

        block()
    }

    /** Asks for the consent to the privacy policy (its answer comes back as [ConsentToggle]). */
    private fun openPrivacyPolicy() = sendEffect { OpenPrivacyPolicy }

    /** Back from the paywall: the premium state as billing now tells it. */
    private suspend fun handlePaywallResult(result: PaywallResult) {
        // Only a purchase triggers a fresh isPremium read from billing; any other paywall result
        // leaves the state unchanged here.
        if (result.isPurchased()) billingRepository.isPremium().also { intent { PremiumStateChange(it) } }
    }

    /** Back from a reshoot screen that changed the reshoots: they are loaded again. */
    private suspend fun handleVeltenixResult(result: Boolean) {
        // A false result does nothing. A failed reload is dropped: unlike init and retry, no
        // no-connection state or analytics event follows.
        if (result) veltenixRepository.loadReshoots().getOrNull()?.also { intent { ShowReshoots(it) } }
    }

    /** The paywall when the config names none for the session start. */
    private fun openPaywall() = sendEffect { PaywallOpened(PaywallSubScreenSource.SESSION_START, PaywallType.REGULAR, null) }
}
