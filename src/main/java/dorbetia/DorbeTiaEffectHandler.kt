/*
 * Turns each analysis-screen effect into a navigation step or a dialog through ScreenBindings.
 * Back and leave go through activityNavigator and navController. Dialogs go through
 * bindings.showDialog, each with a fixed id string. The face choice gets its params through
 * NavArgsStore under a fresh key, and the paywall and reshoots go through their own navigators.
 */
package dorbetia

import analyzestate.DorbeTiaEffect
import analyzestate.GoBack
import analyzestate.LeaveFlow
import analyzestate.OpenChooseFaces
import analyzestate.OpenPaywall
import analyzestate.OpenReshoots
import analyzestate.ShowAnalysisProblem
import analyzestate.ShowGenerationProblem
import analyzestate.ShowNoPeopleDialog
import app.nav.bindings.ScreenBindings
import app.navigation.ChooseBadPhotoScreenDestination
import app.navigation.ChooseFacesScreenDestination
import app.navigation.ReshootsScreen
import app.veltenix.dispatch.NavigationRouteBuilder
import app.veltenix.dispatch.DispatchLambda
import com.ramcosta.composedestinations.navigation.navigate
import events.PaywallSubScreenSource
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import text.DialogText
import veltenix.app.R
import veltenix.app.core.network.exception.VeltenixNoInternetException
import java.util.UUID

/** Carries out the analysis screen's effects through its [bindings]. */
class DorbeTiaEffectHandler(private val bindings: ScreenBindings) {
    fun handle(effect: DorbeTiaEffect) {
        when (effect) {
            GoBack -> bindings.activityNavigator.navigateUp()
            // With inclusive true, the choose-bad-photo screen is popped too. If that route is not
            // on the back stack, popBackStack returns false and the activity navigates up instead.
            LeaveFlow -> if (!bindings.navController.popBackStack(ChooseBadPhotoScreenDestination.route, true)) {
                bindings.activityNavigator.navigateUp()
            }
            // Each dialog gets its own id string, so its answer can be told apart from the
            // others'.
            ShowNoPeopleDialog -> bindings.showDialog(
                "DorbeTiaNoPeople", DialogText(R.string.no_face_title), DialogText(R.string.no_people_message),
                DialogText(R.string.three_options_second), DialogText(R.string.cancel), null, null, null,
            )
            is ShowAnalysisProblem -> bindings.showDialog(
                "DorbeTiaProblemToDorbeTia",
                DialogText(if (effect.error is VeltenixNoInternetException) R.string.create_profile_no_connection else R.string.create_profile_error_title),
                DialogText(R.string.analyze_photo_error_message), DialogText(R.string.three_options_first), DialogText(R.string.cancel), null, null, null,
            )
            is ShowGenerationProblem -> bindings.showDialog(
                "DorbeTiaProblemToCreateVeltenix", DialogText(R.string.create_profile_error_title), DialogText(R.string.reshoot_error_message),
                DialogText(R.string.three_options_first), DialogText(R.string.cancel), null, null, effect.payload,
            )
            // The analysis is done: the face choice takes its place.
            is OpenChooseFaces -> {
                val key = NavigationUniqueKey(UUID.randomUUID().toString())
                // The params are stored before navigating, so the face-choice screen can load them
                // by this key.
                NavArgsStore.save(key, effect.params)
                bindings.destinationsNavigator.navigate(ChooseFacesScreenDestination(key), NavigationRouteBuilder(1))
            }
            is OpenPaywall -> bindings.paywallNavigator.openPaywall(PaywallSubScreenSource.ANALYZE_PHOTO, effect.paywallType, effect.payload)
            OpenReshoots -> bindings.destinationsNavigator.navigate(ReshootsScreen, DispatchLambda(bindings, 1))
        }
    }
}
