package app.events.contract

/** What the forced-exit / update-required screen does for its view model. */
sealed interface ScreenEffect

/** Open the app's page in the Play Store. */
object OpenPlayStore : ScreenEffect

/** End the app. */
object ExitApp : ScreenEffect
