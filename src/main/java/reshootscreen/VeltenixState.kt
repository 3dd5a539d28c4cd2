package reshootscreen

import model.ReshootResult
import paywall.PaywallResult

/**
 * The reshoots screen: whether the user is premium, the user's reshoots (or that they are loading or
 * could not be loaded) and the time their ages are told from.
 */
data class VeltenixState(
    val isPremium: Boolean,
    val isLoading: Boolean = false,
    val noConnection: Boolean = false,
    val reshoots: List<ReshootResult> = emptyList(),
    val now: Long = System.currentTimeMillis(),
)

/** Whether any of the user's reshoots is still being made. */
enum class VeltenixStatus { IN_PROGRESS, READY }

/** What the user did on the reshoots screen. */
sealed interface VeltenixUiEvent

object DismissClick : VeltenixUiEvent

object PrivacyPolicyClick : VeltenixUiEvent

object PaywallClick : VeltenixUiEvent

object CloseClick : VeltenixUiEvent

object RetryClick : VeltenixUiEvent

data class PaywallResultEvent(val result: PaywallResult) : VeltenixUiEvent

/** A reshoot screen opened from here came back; [result] tells that the reshoots changed. */
data class VeltenixResultEvent(val result: Boolean) : VeltenixUiEvent

data class ShareClick(val filePath: String) : VeltenixUiEvent

data class PrivacyToggle(val checked: Boolean) : VeltenixUiEvent

/** The answer of the consent screen. */
data class ConsentToggle(val accept: Boolean) : VeltenixUiEvent
