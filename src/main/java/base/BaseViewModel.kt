package base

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
 * A screen's view model: its [state], the events it takes in [dispatch] and the one-off [effects]
 * (navigation, dialogs) it sends for the screen to carry out.
 */
abstract class BaseViewModel<S>(initialState: S) : ViewModel() {
    val state = StateHolder(initialState)

    private val effectChannel = Channel<Any?>(Channel.UNLIMITED)

    val effects: Flow<Any?> = effectChannel.receiveAsFlow()

    /** [reducer] maps the current state to the next one. */
    @Suppress("UNCHECKED_CAST")
    fun setState(reducer: (S) -> Any?) = state.mutable.update { reducer(it) as S }

    /** Sends the effect that [supplier] gives. */
    fun emit(supplier: () -> Any?) {
        effectChannel.trySend(supplier())
    }

    open fun dispatch(event: UiEvent) {}

    fun onEvent(event: UiEvent) = dispatch(event)

    val stateHolder: StateHolder<S> get() = state

    /** Sends the effect that [supplier] gives. */
    fun sendEffect(supplier: () -> Any?) = emit(supplier)

    /** Sends the effect that [supplier] gives. */
    fun sendEvent(supplier: () -> Any?) = emit(supplier)

    /** Moves to the next state: [reducer] maps the current state to it. */
    fun sendEvent(reducer: (S) -> Any?) = setState(reducer)

    /** Sends the navigation effect that [supplier] gives. */
    fun navigate(supplier: () -> Any?) = emit(supplier)

    /** [reducer] maps the current state to the next one. */
    fun updateState(reducer: (S) -> Any?) = setState(reducer)

    open fun onAction(action: UiEvent) {}
}

/** A screen's state as it changes. */
class StateHolder<S> private constructor(internal val mutable: MutableStateFlow<S>) : StateFlow<S> by mutable {
    constructor(initialState: S) : this(MutableStateFlow(initialState))

    val flow: StateFlow<S> = mutable.asStateFlow()

    val state: StateFlow<S> get() = flow
}
