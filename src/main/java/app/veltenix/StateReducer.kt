package app.veltenix

import mvi.Reducer
import reshootscreen.VeltenixState

/** The reshoots' loading. */
sealed class StateReducer : Reducer<VeltenixState> {
    /** Loading: the screen shows progress, not the no-connection notice. */
    object Loading : StateReducer() {
        override fun reduce(state: VeltenixState) = state.copy(isLoading = true, noConnection = false)
    }

    /** The reshoots could not be loaded. */
    object NoConnection : StateReducer() {
        override fun reduce(state: VeltenixState) = state.copy(isLoading = false, noConnection = true)
    }
}
