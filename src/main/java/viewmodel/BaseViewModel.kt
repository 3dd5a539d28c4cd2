package viewmodel

import androidx.lifecycle.ViewModel
import app.base.contract.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A screen's view model: it holds the screen's [state] and takes the screen's events in [onEvent].
 */
abstract class BaseViewModel<S>(initialState: S) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<S> = mutableState.asStateFlow()

    /** Each state the navigator sees: it acts on the state's navigation flags. */
    val navigationEvents: Flow<S> get() = state

    fun setState(reducer: (S) -> S) = mutableState.update(reducer)

    /** A state change that moves to another screen. */
    fun navigate(reducer: (S) -> S) = setState(reducer)

    open fun onEvent(event: UiEvent) {}
}
