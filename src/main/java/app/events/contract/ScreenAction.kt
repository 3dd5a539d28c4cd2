package app.events.contract

/** What the user does on the forced-exit / update-required screen. */
sealed interface ScreenAction : app.base.contract.UiEvent

/** Leave the app. */
class ExitAction : ScreenAction

/** Update the app from the Play Store. */
object PlayStoreAction : ScreenAction
