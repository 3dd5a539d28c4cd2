package app.dispatch.contract

/** What the user does on the empty-state screen. */
sealed interface Action : app.base.contract.UiEvent

/** Sign out of the account. */
class SignOut : Action

/** Leave the screen without signing out. */
object Cancel : Action
