package startui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.core.navigation.StartPointDestination
import app.navigation.ChooseBadPhotoScreenDestination
import prefs.NavigationPrefs
import routes.IntroDestination
import routes.MainDestination
import veltenix.app.App
import veltenix.app.R

/** The app's nav controller, for screens that route on by themselves. */
val LocalNavController = staticCompositionLocalOf<NavController> { error("no nav controller") }

/**
 * The start point: shows the app's name and routes on, to the onboarding on a first run, then to the reshoot
 * flow in its onboarding form until a profile has been made, else home. The start point leaves the back stack.
 */
@Composable
fun StartPointContent() {
    val navController = LocalNavController.current
    val app = LocalContext.current.applicationContext as App
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
    }
    LaunchedEffect(Unit) {
        val prefs = NavigationPrefs(app)
        val next = when {
            !prefs.getStartedScreenPassed -> IntroDestination
            !prefs.createProfileScreenPassed -> ChooseBadPhotoScreenDestination(isOnboardingFlow = true)
            else -> MainDestination
        }
        navController.navigate(next.route) { popUpTo(StartPointDestination.route) { inclusive = true } }
    }
}
