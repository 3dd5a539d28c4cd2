package app.velteno

import model.ReshootResult
import mvi.Reducer
import repository.ReshootEvent
import reshootscreen.VeltenixState

/** A reshoot changed ([veltenix]: it takes its place in the list, or comes first) or went ([event]). */
class Reshoots(private val veltenix: ReshootResult? = null, private val event: ReshootEvent? = null) : Reducer<VeltenixState> {
    override fun reduce(state: VeltenixState): VeltenixState {
        var list = state.reshoots
        if (veltenix != null) {
            list = if (list.any { it.id == veltenix.id }) list.map { if (it.id == veltenix.id) veltenix else it } else listOf(veltenix) + list
        }
        when (event) {
            is ReshootEvent.Deleted -> list = list.filter { it.id != event.id }
            ReshootEvent.AllDeleted -> list = emptyList()
            null -> {}
        }
        return state.copy(reshoots = list)
    }
}

/** A minute passed: the reshoots' ages are told anew. */
class PollTick : Reducer<VeltenixState> {
    override fun reduce(state: VeltenixState) = state.copy(now = System.currentTimeMillis())
}

/** The privacy toggle shows consent given. */
object PrivacyCheckedState

/** The privacy toggle shows no consent. */
object PrivacyUncheckedState

/** The screen is left (back). */
object DismissState

/** The screen is closed. */
object CloseClickedState

/** The consent to the privacy policy is asked for. */
object OpenPrivacyPolicy
