/*
 * Turns each gender-screen effect into a navigation call. handle() casts the injected navigator to
 * PaywallListBindings and, depending on the effect, uses its activity navigator, destinations
 * navigator or paywall navigator. For profile creation, the arguments are saved in NavArgsStore
 * under the same fresh random key that is passed into the built Direction.
 */
package app.createprofile.gender

import app.nav.destinations.CreateProfileDestination
import events.PaywallSubScreenSource
import genderscreen.Close
import genderscreen.GenderEffect
import genderscreen.NavigateToCreateProfile
import genderscreen.ShowPaywall
import logging.Logger
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import app.nav.bindings.DestinationBlocks
import app.nav.bindings.PaywallListBindings
import com.ramcosta.composedestinations.navigation.navigate
import navspec.Direction
import veltenix.app.feature.createprofile.screens.createprofile.CreateProfileInputParams
import java.util.UUID

/** Carries out the gender screen's effects: closing, opening profile creation and showing the paywall. */
class EffectHandlerLambda(
    private val navigator: GenderNavigation
) {
    suspend fun handle(action: GenderEffect) {
        when (action) {
            // A navigator that is not a PaywallListBindings throws ClassCastException here and in
            // the other branches.
            Close -> (navigator as PaywallListBindings).activityNavigator.navigateUp()
            is NavigateToCreateProfile -> {
                val bindings = navigator as PaywallListBindings
                val args = CreateProfileInputParams(
                    uploadedBadPhotoInfo = action.uploadedBadPhotoInfo,
                    goodPhotoUris = action.goodPhotoUris,
                    gender = action.selectedGender,
                    selectedFaces = action.selectedFaces,
                )
                // The destination object and its factory method are looked up by reflection.
                val destinationClass = CreateProfileDestination::class.java
                // Reads the object's static INSTANCE field; for a static field, the argument to
                // get is ignored.
                val destination = destinationClass.getField("INSTANCE").get(destinationClass)
                val invokeMethod = destinationClass.getDeclaredMethod("invoke", NavigationUniqueKey::class.java)
                // A new UUID on every call gives each navigation its own key.
                val uniqueKey = UUID.randomUUID().toString()
                val key = NavigationUniqueKey(uniqueKey)
                val direction = invokeMethod.invoke(destination, key) as Direction
                // The arguments are stored after the direction is built and before navigate is
                // called, keyed by that same NavigationUniqueKey.
                NavArgsStore.save(key, args)

                Logger.log("navigateSafe, uniqueKey = $uniqueKey, directionRoute = ${direction.route}")

                bindings.destinationsNavigator.navigate(direction, DestinationBlocks.threeBlock)
            }
            is ShowPaywall -> (navigator as PaywallListBindings).paywallNavigator.openPaywall(
                PaywallSubScreenSource.FIRST_PROFILE_CREATING,
                action.paywallType,
                null,
            )
        }
    }
}
