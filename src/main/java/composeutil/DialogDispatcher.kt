package composeutil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import onboarding.OnboardingViewModel
import onboardingmodel.OnboardingAction

/** Hands the screen's actions to its view model. */
@Composable
fun rememberDialogDispatcher(viewModel: OnboardingViewModel): (OnboardingAction) -> Unit =
    remember(viewModel) { { action -> viewModel.onEvent(action) } }
