package effects

import mvi.Reducer
import reshootscreen.VeltenixState

/** The user became premium or stopped being premium. */
class PremiumStateChange(private val premiumState: Boolean) : Reducer<VeltenixState> {
    override fun reduce(state: VeltenixState) = state.copy(isPremium = premiumState)
}
