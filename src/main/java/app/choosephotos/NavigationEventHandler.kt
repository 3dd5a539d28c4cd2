/*
 * Turns each ChoosePhotosSideEffect into a screen change, a dialog or a photo-picker launch. Going
 * back, the biometric consent screen and profile training use the host's navigators, and the
 * face-count event shows a dialog through the host. For training, the input params are saved in
 * NavArgsStore under a fresh key, and the same key builds the gender destination's direction.
 */
package app.choosephotos

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.nav.bindings.BiometricDialogBindings
import app.nav.bindings.DestinationBlocks
import app.nav.destinations.GenderDestination
import app.biometric.consent.BiometricConsentDestination
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction
import dialogs.showDialog
import logging.Logger
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import veltenix.app.feature.createprofile.screens.gender.GenderInputParams
import java.util.UUID

/**
 * navigator launches the visual-media picker and is used only for GoBackToSelfies.
 */
internal class NavigationEventHandler(
    private val host: EventHost,
    private val navigator: ActivityResultLauncher<PickVisualMediaRequest>,
) {
    fun handle(event: ChoosePhotosSideEffect) {
        // GoBack, GoToPrivacyPolicyEmbeddings and TrainProfile cast host to BiometricDialogBindings. Any other host
        // throws ClassCastException for those events.
        when (event) {
            ChoosePhotosSideEffect.GoBack -> (host as BiometricDialogBindings).activityNavigator.A()

            ChoosePhotosSideEffect.GoToPrivacyPolicyEmbeddings -> {
                val bindings = host as BiometricDialogBindings
                bindings.destinationsNavigator.navigate(BiometricConsentDestination)
            }

            is ChoosePhotosSideEffect.TrainProfile -> {
                val bindings = host as BiometricDialogBindings
                // ArrayList(...) copies the event's lists, so the stored params don't share list
                // instances with the event.
                val params = GenderInputParams(
                    uploadedBadPhotoInfo = event.uploadedBadPhotoInfo,
                    goodPhotoUris = ArrayList(event.goodPhotoUris),
                    selectedFaces = ArrayList(event.selectedFaces),
                )
                val navOptions = DestinationBlocks.twoBlock

                // The destination's singleton and its invoke(key) are resolved reflectively.
                val destinationClass = GenderDestination::class.java
                // A Kotlin object exposes its singleton as the static INSTANCE field, and
                // Field.get ignores its argument for static fields.
                val destination = destinationClass.getField("INSTANCE").get(destinationClass)
                val invokeMethod = destinationClass.getDeclaredMethod("invoke", NavigationUniqueKey::class.java)
                // Each TrainProfile event gets a new random key, so repeated events don't
                // overwrite each other's params in NavArgsStore.
                val uniqueKey = UUID.randomUUID().toString()
                val navKey = NavigationUniqueKey(uniqueKey)
                val direction = invokeMethod.invoke(destination, navKey) as Direction
                // This runs before navigate below, so the params are already stored under navKey
                // when the direction is followed.
                NavArgsStore.save(
                    key = navKey,
                    inputParams = params,
                )

                Logger.instance.log(
                    "navigateSafe, uniqueKey = $uniqueKey, directionRoute = ${direction.route}"
                )

                bindings.destinationsNavigator.navigate(direction, navOptions)
            }

            is ChoosePhotosSideEffect.FaceCount -> {
                // The event's cancel and OK titles become the negative and positive button titles.
                host.showDialog(
                    id = event.id,
                    title = event.title,
                    description = event.description,
                    negativeButtonTitle = event.cancelButtonTitle,
                    positiveButtonTitle = event.okButtonTitle,
                )
            }

            is ChoosePhotosSideEffect.GoBackToSelfies -> {
                // ImageOnly limits the picker to images; the picked result goes to the launcher's
                // registered callback, not back through this handler.
                val dialogResult = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                navigator.launch(dialogResult)
            }
        }
    }
}
