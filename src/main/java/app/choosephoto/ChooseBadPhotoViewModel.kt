/*
 * Drives the choose-bad-photo screen by reading the mandatory isOnboardingFlow argument from the
 * saved state, seeding the base state with its negation and tracking a screen view once, at
 * construction. UI events are cast to ChooseBadPhotoAction and routed through handleAction. It
 * records analytics for the two button clicks and answers each action by emitting an effect. The
 * primary button's effect depends on whether the PRIVACY_POLICY_EMBEDDINGS consent is accepted at
 * the moment of the click.
 */
package app.choosephoto

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import consent.ConsentType
import contract.ChooseBadPhotoAction
import contract.ChooseBadPhotoState
import contract.ConsentResult
import contract.PermissionResult
import contract.PhotoSelected
import contract.PrimaryButtonClicked
import contract.SecondaryButtonClicked
import legal.LegalRepository
import onboarding.IndexedEffect
import veltenix.app.feature.veltenix.screens.choosebadphoto.ChooseBadPhotoInputParams
import app.remoteconfig.ActionThunk
import app.base.contract.UiEvent
import viewmodel.BaseViewModel
import kotlin.NoWhenBranchMatchedException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class ChooseBadPhotoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    analytics: Analytics,
    private val legalRepository: LegalRepository,
) : BaseViewModel<ChooseBadPhotoState>(
    ChooseBadPhotoState(
        !(
            savedStateHandle.get<Any>("isOnboardingFlow") as? Boolean
                ?: throw RuntimeException("'isOnboardingFlow' argument is mandatory, but was not present!")
        )
    )
) {
    val inputParams: ChooseBadPhotoInputParams
    private val analyticsHelper: AnalyticsHelper

    init {
        // A missing argument, or one that is not a Boolean, makes the as? cast yield null and
        // throws before any tracking happens.
        val isOnboardingFlow = savedStateHandle.get<Any>("isOnboardingFlow") as? Boolean
            ?: throw RuntimeException("'isOnboardingFlow' argument is mandatory, but was not present!")
        inputParams = ChooseBadPhotoInputParams(isOnboardingFlow)
        // The tracker is cast to ChooseBadPhotoActions at every use, so a helper whose tracker has
        // another type fails with ClassCastException.
        analyticsHelper = AnalyticsHelper(analytics, isOnboardingFlow)
        (analyticsHelper.tracker as ChooseBadPhotoActions).trackScreenShown()
    }

    override fun handleEvent(event: UiEvent) {
        // Only ChooseBadPhotoAction events are expected here; any other UiEvent fails the cast.
        handleAction(event as ChooseBadPhotoAction)
    }

    fun handleAction(action: ChooseBadPhotoAction) {
        when (action) {
            is PermissionResult -> {
                // A denied permission emits nothing, leaving the screen unchanged.
                if (action.granted) emitEffect(IndexedEffect(14))
            }

            is SecondaryButtonClicked -> {
                (analyticsHelper.tracker as ChooseBadPhotoActions).trackSecondaryClick(null)
                emitEffect(IndexedEffect(15))
            }

            is ConsentResult -> {
                // Rejected consent emits nothing; acceptance leads to the same effect as a granted
                // permission.
                if (action.accepted) emitEffect(IndexedEffect(14))
            }

            is PhotoSelected -> {
                // The view model is passed along with the uri.
                emitEffect(ActionThunk(5, action.uri, this))
            }

            PrimaryButtonClicked -> {
                (analyticsHelper.tracker as ChooseBadPhotoActions).trackPrimaryClick(null)
                // With consent accepted this emits IndexedEffect(14), the same effect as a granted
                // permission or accepted consent; otherwise it emits IndexedEffect(16).
                if (legalRepository.getConsent(ConsentType.PRIVACY_POLICY_EMBEDDINGS).isAccepted) emitEffect(IndexedEffect(14))
                else emitEffect(IndexedEffect(16))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
