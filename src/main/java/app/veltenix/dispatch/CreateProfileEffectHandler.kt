package app.veltenix.dispatch

import app.navigation.ReshootsScreen
import com.ramcosta.composedestinations.navigation.navigate
import createprofile.ClickEvent
import createprofile.CreateProfileErrorEvent
import createprofile.IdleEvent
import createprofile.UiEvent
import dialogs.showDialog
import screen.CreateProfileScreenBindings

/**
 * Idle and Click cast the receiver to CreateProfileScreenBindings and throw ClassCastException
 * otherwise; the error dialog needs no cast.
 */
internal fun ScreenMarker.CreateProfileEffectHandler(effect: UiEvent) {
    when (effect) {
        IdleEvent -> (this as CreateProfileScreenBindings).activityNavigator.finish()
        ClickEvent -> {
            val screen = this as CreateProfileScreenBindings
            screen.destinationsNavigator.navigate(ReshootsScreen, ScreenActions(screen, 3))
        }

        is CreateProfileErrorEvent -> showDialog(
            key = "CreateProfileError",
            title = effect.title,
            message = effect.message,
            positiveText = effect.positiveLabel,
            neutralText = effect.negativeLabel,
            payload = effect.errorReason,
        )
    }
}
