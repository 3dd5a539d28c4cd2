package legals.screen

import android.content.Context
import androidx.lifecycle.ViewModel
import consent.ConsentType
import consentstate.ConsentAction
import consentstate.ConsentEffect
import consentstate.ConsentState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import legal.LegalRepository
import legals.nav.LegalLinkProvider
import javax.inject.Inject

/** Carries out the consent screen's effects. */
interface LegalsActions {
    suspend fun handleEffect(context: Context, effect: ConsentEffect)
}

/**
 * The consent to process biometric data: Continue (possible once the switch is on) stores it and hands it
 * back; the link opens the privacy policy; close and back leave without it.
 */
@HiltViewModel
class LegalsViewModel @Inject constructor(
    private val legalRepository: LegalRepository,
    private val linkProvider: LegalLinkProvider,
) : ViewModel() {
    private val mutableState = MutableStateFlow(ConsentState())
    val state: StateFlow<ConsentState> = mutableState

    private val effectChannel = Channel<ConsentEffect>(Channel.BUFFERED)
    val effects: Flow<ConsentEffect> = effectChannel.receiveAsFlow()

    fun onAction(action: ConsentAction) {
        when (action) {
            is ConsentAction.CheckedChanged -> mutableState.value = ConsentState(action.checked)
            ConsentAction.ContinueClicked -> {
                legalRepository.setConsent(ConsentType.PRIVACY_POLICY_EMBEDDINGS, true)
                effectChannel.trySend(ConsentEffect.Accepted)
            }
            ConsentAction.CloseClicked -> onBackPressed()
            ConsentAction.LinkClicked -> effectChannel.trySend(ConsentEffect.OpenLink(linkProvider.getLink(ConsentType.PRIVACY_POLICY).url))
        }
    }

    fun onBackPressed() {
        effectChannel.trySend(ConsentEffect.Close)
    }
}
