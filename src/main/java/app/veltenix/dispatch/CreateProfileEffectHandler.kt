/*
 * Handles create-profile UI events. A dismiss finishes the host through activityNavigator, and a
 * click navigates to ReshootsScreen with DispatchLambda(screen, 3) as the options argument. An
 * error effect shows the dialog keyed "CreateProfileError" and passes the negative label as the
 * neutral button.
 */
package app.veltenix.dispatch

import app.navigation.ReshootsScreen
import com.ramcosta.composedestinations.navigation.navigate
import createprofile.ClickEvent
import profileui.DismissAction
import createprofile.UiEvent
import dialogs.showDialog
import app.nav.bindings.DialogScreenBindings

/**
 * Idle and Click cast the receiver to DialogScreenBindings and throw ClassCastException
 * otherwise; the error dialog needs no cast.
 */
internal fun ScreenMarker.CreateProfileEffectHandler(effect: UiEvent) {
    when (effect) {
        DismissAction -> (this as DialogScreenBindings).activityNavigator.finish()
        ClickEvent -> {
            val screen = this as DialogScreenBindings
            screen.destinationsNavigator.navigate(ReshootsScreen, DispatchLambda(screen, 3))
        }

        is ShowErrorDialogEffect -> showDialog(
            key = "CreateProfileError",
            title = effect.title,
            message = effect.message,
            positiveText = effect.positiveLabel,
            neutralText = effect.negativeLabel,
            payload = effect.errorReason,
        )
    }
}
