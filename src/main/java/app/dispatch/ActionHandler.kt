/*
 * Routes user input to effects: the empty-state button, back presses and events from onEvent all
 * end in handleAction, which sends a SignOutEffect for SignOut and an effect producing Exit for
 * Cancel.
 */
package app.dispatch

import app.account.AccountManager
import app.base.BaseViewModel
import app.base.contract.Idle
import app.base.contract.UiEvent
import app.dispatch.contract.Action
import app.dispatch.contract.Cancel
import app.dispatch.contract.Exit
import app.dispatch.contract.SignOut
import dagger.hilt.android.lifecycle.HiltViewModel
import emptystate.EmptyStateAction
import javax.inject.Inject

@HiltViewModel
class ActionHandler @Inject constructor(
    val accountManager: AccountManager
) : BaseViewModel<Idle, Any, Any>(Idle) {

    /** The empty state's button signs out. */
    fun onAction(action: EmptyStateAction) = when (action) {
        EmptyStateAction.ButtonClicked -> handleAction(SignOut())
    }

    /** Back leaves the app, as Cancel does. */
    fun onBackPressed() = handleAction(Cancel)

    override fun onEvent(event: UiEvent) {
        // Each event that reaches here must be an Action, or the cast throws.
        var action = event as Action
        handleAction(action)
    }

    fun handleAction(action: Action) {
        // Any other Action matches neither branch and sends nothing.
        when (action) {
            is SignOut -> {
                val signOutEffect = SignOutEffect(this, 1)
                sendEffect(signOutEffect)
            }

            Cancel -> sendEffect { Exit }
        }
    }
}
