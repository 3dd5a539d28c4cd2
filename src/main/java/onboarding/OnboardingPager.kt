/*
 * Draws one onboarding page from OnboardingState and reports every tap as an OnboardingAction
 * through actionListener. It holds no state of its own, so the page and photo shown change only
 * when the caller passes a new state.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import onboardingmodel.OnboardingAction
import onboardingmodel.OnboardingState
import veltenix.app.R

/** The current page: its title, the photo shown now, and the buttons. */
@Composable
fun OnboardingPager(state: OnboardingState, actionListener: (OnboardingAction) -> Unit) {
    // currentPage is used directly as an index, so a value outside pages throws here.
    val page = state.pages[state.currentPage]
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Back, Finish and Close sit in one row spread to both edges, and each button only
            // emits its action.
            TextButton(onClick = { actionListener(OnboardingAction.Back) }) { Text(stringResource(R.string.back)) }
            TextButton(onClick = { actionListener(OnboardingAction.Finish) }) { Text(stringResource(R.string.finish)) }
            TextButton(onClick = { actionListener(OnboardingAction.Close) }) { Text(stringResource(R.string.close)) }
        }
        Text(stringResource(page.title), style = MaterialTheme.typography.headlineSmall)
        Image(
            painter = painterResource(page.items[state.selectedIndex]),
            contentDescription = stringResource(R.string.onboarding_photo, state.selectedIndex + 1, page.items.size),
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
        // Next is the only button centred on its own below the photo.
        Button(onClick = { actionListener(OnboardingAction.Next) }, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Text(stringResource(R.string.next))
        }
    }
}
