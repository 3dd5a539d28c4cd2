/*
 * Turns each ReshootStateChange into one navigation call. The photo-picker case launches a dialog
 * from DialogBuilder through the Navigator. Every other case casts target to
 * BiometricConsentBindings, so target must implement it for those cases. Opening the analysis
 * builds DorbeTiaInputParams and obtains a Direction from DorbeTiaScreen by reflection using a
 * fresh unique key. It then stores the params under that key in NavArgsStore and navigates.
 */
package app.choosephoto

import app.biometric.consent.BiometricConsentDestination
import app.createphoto.choosephoto.ChoosePhotoNavigation
import app.nav.bindings.BiometricConsentBindings
import app.nav.bindings.DestinationBlocks
import app.navigation.DorbeTiaScreen
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navigation.navigate
import contract.NavigateBack
import contract.OpenAnalyzePhoto
import contract.OpenBiometricConsent
import contract.OpenPhotoPicker
import contract.ReshootStateChange
import launcher.Navigator
import logging.Logger
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import navutil.DialogContentRenderer
import picker.DialogBuilder
import veltenix.app.feature.veltenix.screens.dorbetia.DorbeTiaInputParams
import strutil.Strings
import java.util.UUID
import kotlin.NoWhenBranchMatchedException

class NavigationHandler(
    private val navigator: Navigator,
    private val target: ChoosePhotoNavigation
) {
    suspend fun handle(pendingAction: ReshootStateChange) {
        when (pendingAction) {
            OpenPhotoPicker -> {
                val cameraAction = DialogBuilder.build()
                navigator.launch(cameraAction)
            }

            OpenBiometricConsent -> {
                // A target that is not BiometricConsentBindings throws ClassCastException here,
                // and the same holds for the two cases below.
                val binding = target as BiometricConsentBindings
                DialogContentRenderer.navigateTo(
                    binding.destinationsNavigator,
                    BiometricConsentDestination
                )
            }

            NavigateBack -> {
                val binding = target as BiometricConsentBindings
                // Going back uses the activity-level navigator rather than destinationsNavigator.
                binding.activityNavigator.navigateUp()
            }

            is OpenAnalyzePhoto -> {
                val photoUri = pendingAction.photoUri
                val binding = target as BiometricConsentBindings
                val screenParams = DorbeTiaInputParams(pendingAction.isOnboardingFlow, photoUri)
                // The destination's direction is resolved reflectively; its args are stored under a unique key
                val objectInstance = DorbeTiaScreen::class.java.getField("INSTANCE").get(DorbeTiaScreen::class.java)
                // This looks up the object's invoke function taking a NavigationUniqueKey; if it
                // is absent, NoSuchMethodException is thrown.
                val getDirectionMethod = DorbeTiaScreen::class.java.getDeclaredMethod("invoke", NavigationUniqueKey::class.java)
                // A new random UUID per navigation gives each opening its own key, so repeated
                // openings do not share stored args.
                val uniqueUUID = UUID.randomUUID().toString()
                val unique = NavigationUniqueKey(uniqueUUID)
                val invokeDirection = getDirectionMethod.invoke(objectInstance, unique) as Direction
                val destinationDirection = DestinationBlocks.zeroBlock
                // The params are stored before navigate runs, so they already sit under the key
                // the Direction was built with.
                NavArgsStore.save(unique, screenParams)
                // The log line pairs the key with the route, so it can be matched to the stored
                // args.
                Logger.log(Strings.concat("navigateSafe, uniqueKey = ", uniqueUUID, ", directionRoute = ", invokeDirection.route))
                binding.destinationsNavigator.navigate(invokeDirection, destinationDirection)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
