/*
 * Hosts the onboarding flow in Compose. OnboardingRoute gets the view model from Koin, collects
 * its state flow and builds a dispatcher from it. It then passes the view model to
 * OnboardingEffects and passes the state with the dispatcher to OnboardingContent. Effects forward
 * one-off navigation events to the navigator, and content only renders the pager.
 */
@file:JvmName("OnboardingScreens")

package onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import composeutil.rememberDialogDispatcher
import onboardingmodel.OnboardingAction
import onboardingmodel.OnboardingState
import org.koin.androidx.compose.koinViewModel

val ScreenSpacing = 48.dp

@Composable
fun OnboardingRoute(navigator: OnboardingNavigator) {
    val viewModel = koinViewModel<OnboardingViewModel>()
    val dispatch = rememberDialogDispatcher(viewModel)
    // Each new state value recomposes this route and the content below it.
    val state by viewModel.state.collectAsState()

    OnboardingEffects(viewModel, navigator)
    OnboardingContent(state, dispatch)
}

@Composable
fun OnboardingEffects(viewModel: OnboardingViewModel, navigator: OnboardingNavigator) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Navigation events are only handled while the screen is at least started.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so recomposition never restarts it; collection restarts on each return to
        // STARTED, and the call returns only once the owner is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.navigationEvents.collect { event ->
                navigator.handle(event)
            }
        }
    }

    BackHandler(false) {
        viewModel.handleAction(OnboardingAction.Back)
    }
}

@Composable
fun OnboardingContent(state: OnboardingState, actionListener: (OnboardingAction) -> Unit) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        OnboardingPager(state, actionListener)
    }
}
