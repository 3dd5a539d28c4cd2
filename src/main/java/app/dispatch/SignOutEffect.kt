package app.dispatch

import app.dispatch.contract.Exit
import app.dispatch.contract.UiEvent

/**
 * The effect of a sign-out, built when it is sent ([kind] is its index in the lambda group, 1):
 * the account is signed out, then the app ends.
 */
internal class SignOutEffect(private val handler: ActionHandler, val kind: Int) : () -> UiEvent {
    override fun invoke(): UiEvent {
        handler.accountManager.signOut()
        return Exit
    }
}
