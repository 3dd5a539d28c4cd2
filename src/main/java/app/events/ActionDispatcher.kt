package app.events

import app.base.BaseViewModel
import app.base.contract.EmptyState
import app.base.contract.UiEvent
import app.events.contract.ExitAction
import app.events.contract.ExitApp
import app.events.contract.OpenPlayStore
import app.events.contract.PlayStoreAction
import app.events.contract.ScreenAction

class ActionDispatcher : BaseViewModel<EmptyState, Any, Any>(EmptyState) {

  override fun onEvent(event: UiEvent) {
    // An event that is not a ScreenAction makes this cast throw ClassCastException before any
    // dispatch.
    val action = event as ScreenAction
    handleAction(action)
  }

  /**
   * Dispatches the update that matches the incoming action.
   *
   * @param action the incoming action to handle.
   */
  fun handleAction(action: ScreenAction): Unit = when (action) {
    is ExitAction -> dispatch { ExitApp }
    // PlayStoreAction is matched by equality, while ExitAction is matched by type.
    PlayStoreAction -> dispatch { OpenPlayStore }
  }
}
