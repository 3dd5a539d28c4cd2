package app.dispatch

import app.account.AccountManager
import app.base.BaseViewModel
import app.base.contract.Idle
import app.base.contract.UiEvent
import app.dispatch.contract.Action
import app.dispatch.contract.Cancel
import app.dispatch.contract.SignOut
import onboarding.VeltenixStateChange

internal class ActionHandler(
    val accountManager: AccountManager
) : BaseViewModel<Idle, Any, Any>(Idle) {

    override fun onEvent(event: UiEvent) {
        // Only Action events may reach this handler; any other event type makes the cast throw
        // ClassCastException.
        var action = event as Action
        handleAction(action)
    }

    fun handleAction(action: Action) {
        when (action) {
            is SignOut -> {
                // Each SignOut builds a fresh effect that holds a reference to this handler.
                val signOutEffect = SignOutEffect(this, 1)
                sendEffect(signOutEffect)
            }

            Cancel -> sendEffect(VeltenixStateChange(22))
        }
    }
}
