/*
 * Hosts the whole Compose UI in a single activity. onCreate sets the paywall's display style and
 * then shows AppNavHost inside the Material theme. AppNavHost builds one nav controller backed by
 * an animated engine and a bottom-sheet navigator, hands it to MainActivity and to
 * LocalNavController, and runs the root graph. For each destination it registers the bindings that
 * carry the result channels between screens. Paywall and biometric consent send results back, and
 * several screens hold recipients for them.
 */
package veltenix.app.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.biometric.consent.BiometricConsentDestination
import app.core.navigation.DialogDestination
import app.nav.bindings.ActivityNavigatorHolder
import app.nav.bindings.BiometricDialogBindings
import app.nav.bindings.DialogScreenBindings
import app.nav.bindings.PaywallListBindings
import app.nav.bindings.ActivityDialogBindings
import app.nav.bindings.PaywallBiometricBindings
import app.navigation.ReshootsScreenDestination
import app.navigation.VeltenixScreenDestination
import app.nav.bindings.ResultNavigationBindings
import app.nav.destinations.ChoosePhotosDestination
import app.nav.destinations.CreateProfileDestination
import app.nav.destinations.GenderDestination
import com.ramcosta.composedestinations.spec.DestinationStyle
import paywall.Paywall01Destination
import paywall.PaywallResult
import app.nav.bindings.ResultNavigatorHolder
import onboarding.OnboardingDestination
import app.nav.bindings.SettingsBindings
import app.settings.SettingsScreenDestination
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import dagger.hilt.android.AndroidEntryPoint
import dialog.ui.DialogResult
import legals.screen.PickResult
import startui.LocalNavController
import app.nav.bindings.BiometricConsentBindings
import app.nav.bindings.PaywallBindings
import app.nav.bindings.ScreenBindings
import app.navigation.ChooseBadPhotoScreenDestination
import app.navigation.ChooseFacesScreenDestination
import app.navigation.DorbeTiaScreenDestination

/**
 * Hilt's class form: the activity extends Hilt_MainActivity, which Hilt places between it and
 * ComponentActivity.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent so the nav host already sees the default style the first time it
        // builds the paywall destination.
        Paywall01Destination.runtimeStyle = DestinationStyle.Default
        setContent {
            MaterialTheme {
                Surface {
                    AppNavHost()
                }
            }
        }
    }

    /** The nav controller of the app's screens, once they show. */
    var navController: NavController? = null

    companion object {
        /** Set once the app has what its first screen needs. */
        @JvmField
        var isReady = false
    }
}

/**
 * The nav host of every destination. Each screen gets the bindings its navigator is cast back to,
 * holding the recipients of the results it waits for.
 */
@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
@Composable
fun AppNavHost() {
    // Animated engine, so destination transitions can animate.
    val engine = rememberAnimatedNavHostEngine()
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // Built with the bottom-sheet navigator so that bottom-sheet destinations open inside the
    // ModalBottomSheetLayout below; this same controller is also given to the nav host.
    val navController = engine.rememberNavController(bottomSheetNavigator)
    (LocalContext.current as? MainActivity)?.navController = navController
    // Descendants read the controller from LocalNavController instead of receiving it as a
    // parameter.
    CompositionLocalProvider(LocalNavController provides navController) {
        ModalBottomSheetLayout(bottomSheetNavigator) {
            // dependenciesContainerBuilder runs for each destination as it is composed. Every
            // destination creates a DialogDestination result recipient, but only the branches that
            // take dialogResults use it. A destination not named in the when receives no extra
            // dependency.
            DestinationsNavHost(
                navGraph = NavGraphs.root,
                engine = engine,
                navController = navController,
                dependenciesContainerBuilder = {
                    @Suppress("UNUSED_VARIABLE")
                    val dialogResults = resultRecipient<DialogDestination, DialogResult>()
                    val activity = LocalContext.current as Activity
                    when (destination) {
                        // The consent screen sends its PickResult back to the screens that hold a
                        // recipient for it: ChoosePhotos, Reshoots and ChooseBadPhoto.
                        BiometricConsentDestination -> dependency(ResultNavigatorHolder(resultBackNavigator<PickResult>()))
                        // Onboarding gets only the activity and the navigator, and waits for no
                        // result.
                        OnboardingDestination -> dependency(ActivityNavigatorHolder(activity, destinationsNavigator))
                        // Settings waits for a paywall result and for dialog results.
                        SettingsScreenDestination -> dependency(
                            SettingsBindings(destinationsNavigator, activity, listOf(resultRecipient<Paywall01Destination, PaywallResult>()), dialogResults)
                        )
                        // ChoosePhotos waits for the consent PickResult and for dialog results.
                        ChoosePhotosDestination -> dependency(
                            BiometricDialogBindings(destinationsNavigator, resultRecipient<BiometricConsentDestination, PickResult>(), dialogResults, activity)
                        )
                        // Gender waits only for the paywall result.
                        GenderDestination -> dependency(
                            PaywallListBindings(destinationsNavigator, listOf(resultRecipient<Paywall01Destination, PaywallResult>()), activity)
                        )
                        // CreateProfile also gets the raw nav controller, besides the navigator
                        // and dialog results.
                        CreateProfileDestination -> dependency(DialogScreenBindings(navController, destinationsNavigator, dialogResults, activity))
                        // The paywall sends its PaywallResult back; Settings, Gender, Reshoots,
                        // DorbeTia and ChooseFaces each hold a recipient for it.
                        Paywall01Destination -> dependency(ResultNavigationBindings(destinationsNavigator, resultBackNavigator<PaywallResult>(), dialogResults))
                        // Reshoots waits for three results: consent, a Boolean from the reshoot
                        // screen, and the paywall.
                        ReshootsScreenDestination -> dependency(
                            PaywallBiometricBindings(destinationsNavigator, activity, resultRecipient<BiometricConsentDestination, PickResult>(),
                                resultRecipient<VeltenixScreenDestination, Boolean>(), listOf(resultRecipient<Paywall01Destination, PaywallResult>()))
                        )
                        // The reshoot screen itself gets the navigator, dialog results and the
                        // activity.
                        VeltenixScreenDestination -> dependency(ActivityDialogBindings(destinationsNavigator, dialogResults, activity))
                        // ChooseBadPhoto waits for the consent PickResult and for dialog results.
                        ChooseBadPhotoScreenDestination -> dependency(
                            BiometricConsentBindings(destinationsNavigator, resultRecipient<BiometricConsentDestination, PickResult>(), dialogResults, activity)
                        )
                        // DorbeTia can send a Boolean back and also waits for the paywall result.
                        DorbeTiaScreenDestination -> dependency(
                            ScreenBindings(navController, destinationsNavigator, resultBackNavigator<Boolean>(), activity, dialogResults,
                                listOf(resultRecipient<Paywall01Destination, PaywallResult>()))
                        )
                        // ChooseFaces gets the nav controller and waits for the paywall and dialog
                        // results.
                        ChooseFacesScreenDestination -> dependency(
                            PaywallBindings(navController, destinationsNavigator, activity, listOf(resultRecipient<Paywall01Destination, PaywallResult>()), dialogResults)
                        )
                    }
                },
            )
        }
    }
}
