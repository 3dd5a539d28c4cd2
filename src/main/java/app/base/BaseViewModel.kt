package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.contract.UiEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A screen's view model: it holds the screen's [state] of type [S], takes the screen's events
 * (of type [A]) in [onEvent] and hands one-off effects of type [E] to the screen in [effects].
 */
abstract class BaseViewModel<S, E, A>(initialState: S) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<S> = mutableState.asStateFlow()

    private val effectChannel = Channel<E>(Channel.BUFFERED)

    /** Each effect goes to one collector; effects sent while none collects wait for the next. */
    val effects: Flow<E> = effectChannel.receiveAsFlow()

    abstract fun onEvent(event: UiEvent)

    /** Builds the effect in the view model's scope, then hands it to the screen. */
    fun sendEffect(builder: () -> E) {
        viewModelScope.launch { effectChannel.send(builder()) }
    }

    fun dispatch(builder: () -> E) = sendEffect(builder)
}
