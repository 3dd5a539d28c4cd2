/*
 * Shows the consent screen on a black background and connects its effects to a result navigator.
 * The session is cast to a holder of a result back navigator, wrapped in ConsentResultNavigator
 * and handed to ScreenWithNavigator. An accepted consent goes back as PickResult(true), a close
 * goes back with no result, and a link opens in a viewer.
 */
package biometricui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.nav.bindings.ResultNavigatorHolder
import app.util.ScreenWithNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import consentstate.ConsentEffect
import legals.screen.LegalsActions
import legals.screen.PickResult
import legals.screen.PickResultReceiver

/** Hands the consent back to the screen that asked (PickResult(true)), or nothing on close; opens the links. */
class ConsentResultNavigator(private val back: ResultBackNavigator<PickResult>) : LegalsActions {
    override suspend fun handleEffect(context: Context, effect: ConsentEffect) {
        when (effect) {
            ConsentEffect.Accepted -> back.navigateBack(PickResult(true))
            // A blank url opens nothing.
            ConsentEffect.Close -> back.navigateBack()
            is ConsentEffect.OpenLink -> if (effect.url.isNotBlank()) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
        }
    }
}

/** Asks for consent to process biometric data, on the consent screen. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BiometricConsentScreen(session: PickResultReceiver) {
    // This throws ClassCastException when session is not a ResultNavigatorHolder; the cast to
    // PickResult is unchecked, which the Suppress annotation covers.
    val back = (session as ResultNavigatorHolder).resultNavigator as ResultBackNavigator<PickResult>
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // remember(back) keeps one navigator for each back navigator, so recompositions reuse it.
        ScreenWithNavigator(remember(back) { ConsentResultNavigator(back) })
    }
}
