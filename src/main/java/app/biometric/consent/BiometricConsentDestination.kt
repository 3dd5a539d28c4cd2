/*
 * Registers the biometric consent screen as a navigation destination with no arguments. Its
 * content takes a PickResultReceiver from the entry's dependencies and passes it to
 * BiometricConsentScreen as the session.
 */
package app.biometric.consent

import android.os.Bundle
import androidx.compose.runtime.Composable
import biometricui.BiometricConsentScreen
import legals.screen.PickResultReceiver
import navscope.NavBackStackEntry
import navspec.DestinationStyle
import navspec.NoArgsDestination
import navspec.StyleDefaults

/** Navigation destination for the biometric consent screen. */
object BiometricConsentDestination : NoArgsDestination {
    /**
     * The route repeats the name and has no placeholders, which fits the empty argument list.
     */
    override val name: String = "biometric_consent_screen"
    override val route: String = "biometric_consent_screen"
    override val type: DestinationStyle = StyleDefaults.DEFAULT
    override val arguments: List<Nothing> get() = emptyList()
    override val deepLinks: List<Nothing> get() = emptyList()

    /**
     * There are no arguments, so the bundle is ignored whether it is null or not.
     */
    override fun parseArguments(bundle: Bundle?) = Unit

    @Composable
    override fun NavBackStackEntry.Content() {
        val session = buildDependencies().require(PickResultReceiver::class)
        BiometricConsentScreen(session)
    }
}
