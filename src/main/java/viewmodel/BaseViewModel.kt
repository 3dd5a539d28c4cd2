package viewmodel

import androidx.lifecycle.ViewModel
import app.base.contract.UiEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * A screen's view model: it holds the screen's [state], takes the screen's events in [onEvent] and
 * sends one-off [effects] (navigation, dialogs) for the screen to carry out.
 */
abstract class BaseViewModel<S>(initialState: S) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<S> = mutableState.asStateFlow()

    val uiState: StateFlow<S> get() = state

    /** Each state the navigator sees: it acts on the state's navigation flags. */
    val navigationEvents: Flow<S> get() = state

    private val effectChannel = Channel<Any?>(Channel.UNLIMITED)

    /** The effects sent, each to be carried out once. */
    val effects: Flow<Any?> = effectChannel.receiveAsFlow()

    fun setState(reducer: (S) -> S) = mutableState.update(reducer)

    fun update(reducer: (S) -> S) = setState(reducer)

    /** [reducer] gets the current state both as its receiver and as its argument. */
    fun updateState(reducer: S.(S) -> S) = mutableState.update { it.reducer(it) }

    /** A state change that moves to another screen. */
    fun navigate(reducer: (S) -> S) = setState(reducer)

    fun emit(effect: Any?) {
        effectChannel.trySend(effect)
    }

    fun sendEffect(effect: () -> Any?) = emit(effect())

    open fun onEvent(event: UiEvent) {}

    open fun handleEvent(event: UiEvent) = onEvent(event)

    /** Sends the effect that [supplier] gives. */
    fun emitEffect(supplier: () -> Any?) = emit(supplier())
}
