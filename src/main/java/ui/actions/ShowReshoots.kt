package ui.actions

import model.ReshootResult
import mvi.Reducer
import reshootscreen.VeltenixState

/** The user's reshoots came: they are shown. */
class ShowReshoots(private val list: List<ReshootResult>) : Reducer<VeltenixState> {
    override fun reduce(state: VeltenixState) = state.copy(isLoading = false, noConnection = false, reshoots = list)
}
