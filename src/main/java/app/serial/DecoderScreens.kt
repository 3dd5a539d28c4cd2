package app.serial

import androidx.compose.foundation.layout.Arrangement
import veltenix.app.R
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import navigation.Navigator
import results.ResultsState
import theme.AppColors
import ui.actions.ScreenActions

// The screens that Java reaches as AbstractDecoder's companion members.

/** A screen's back and continue buttons. */
@Composable
fun ScreenActionsContent(actions: ScreenActions) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = actions::onBack) { Text(stringResource(R.string.back)) }
        Button(onClick = actions::onContinue) { Text(stringResource(R.string.choose_faces_continue)) }
    }
}

/** The panel that shows the screen's snackbars at its bottom. */
@Composable
fun PanelContent(hostState: SnackbarHostState) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) { SnackbarHost(hostState) }
}

/** The finished photos, one line each. */
@Composable
fun ResultsContent(state: ResultsState) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.results), color = AppColors.TextPrimary)
        state.photos.forEach { Text(it, color = AppColors.TextSecondary) }
    }
}

/** An empty box laid out by [modifier]. */
@Composable
fun ModifierContent(modifier: Modifier) {
    Box(modifier)
}

/** The host of the app's navigator: a screen-filling box for its destinations. */
@Composable
fun NavigatorHost(navigator: Navigator) {
    Box(Modifier.fillMaxSize())
}
