/*
 * Holds the choose-faces screen's effect producer and its effect handler. ChooseFacesEffect reads
 * the view model's current state when invoked and builds an OpenPickGoodPhotosScreen effect.
 * ChooseFacesEffectHandler maps each screen Effect onto the paywall bindings' navigators, or onto
 * their dialog.
 */
package app.veltenix.chooseface

import app.nav.bindings.PaywallBindings
import app.nav.destinations.ChoosePhotosDestination
import app.navigation.ReshootsScreen
import app.screen.CloseScreen
import app.screen.Effect
import app.screen.OpenPaywall
import app.screen.OpenPickGoodPhotosScreen
import app.screen.OpenReshoots
import app.screen.ShowDialog
import app.veltenix.dispatch.DispatchLambda
import com.ramcosta.composedestinations.navigation.navigate
import events.PaywallSubScreenSource
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams
import java.util.UUID

/** After a purchase (kind 1): on to choosing the good photos of a profile, for the photo and the faces chosen. */
internal class ChooseFacesEffect(private val viewModel: ChooseFacesViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The state is read when invoke runs, not at construction, so faces selected in between
        // are included.
        val state = viewModel.stateHolder.state.value
        // Only faces marked selected are kept, in list order, copied into a new ArrayList and
        // paired with the uploaded bad photo from the input params.
        return OpenPickGoodPhotosScreen(viewModel.inputParams.badPhoto, ArrayList(state.selectableFaces.filter { it.isSelected }.map { it.face }))
    }
}

/** Carries out the choose-faces screen's effects through its [bindings]. */
internal class ChooseFacesEffectHandler(private val bindings: PaywallBindings) {
    fun handle(effect: Effect) {
        when (effect) {
            // Closing moves up one destination through the activity navigator.
            CloseScreen -> bindings.activityNavigator.navigateUp()
            // Passes DispatchLambda(bindings, 2) as the navigate call's builder argument.
            OpenReshoots -> bindings.destinationsNavigator.navigate(ReshootsScreen, DispatchLambda(bindings, 2))
            is ShowDialog -> bindings.showDialog(
                effect.dialogId, effect.title, effect.message, effect.confirmButtonText, effect.cancelButtonText, null, null, null,
            )
            is OpenPaywall -> bindings.paywallNavigator.openPaywall(PaywallSubScreenSource.FIRST_PROFILE_CREATING, effect.paywallType, null)
            is OpenPickGoodPhotosScreen -> {
                // The photo and faces are not passed in the destination. They are stored in
                // NavArgsStore under a fresh random key, and only that key is navigated with.
                val key = NavigationUniqueKey(UUID.randomUUID().toString())
                NavArgsStore.save(key, ChoosePhotosInputParams(effect.uploadedBadPhotoInfo, effect.selectedFaces))
                bindings.destinationsNavigator.navigate(ChoosePhotosDestination(key))
            }
        }
    }
}
