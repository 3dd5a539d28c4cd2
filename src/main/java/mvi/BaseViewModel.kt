package mvi

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/** A change of a screen's state of type [S]: the next state. */
fun interface Reducer<S> {
    fun reduce(state: S): S
}

/**
 * A screen's view model: its [state] of type [S], changed by [intent]; it takes the screen's events of
 * type [E] in [onEvent] and sends one-off [effects] (navigation, dialogs) for the screen to carry out.
 */
abstract class BaseViewModel<S, E>(initialState: S) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<S> = mutableState.asStateFlow()

    private val effectChannel = Channel<Any>(Channel.UNLIMITED)

    /** The effects sent, each to be carried out once. */
    val effects: Flow<Any> = effectChannel.receiveAsFlow()

    /** Applies the change that [change] gives to the state. */
    fun intent(change: () -> Reducer<S>) = mutableState.update { change().reduce(it) }

    fun sendEffect(effect: () -> Any) {
        effectChannel.trySend(effect())
    }

    abstract fun onEvent(event: E)
}
