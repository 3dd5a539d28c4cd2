/*
 * Draws the create-profile progress from CreateProfileState as a centred column: a title, a linear
 * bar and a percent label. Both the bar and the label are driven by state.progress alone.
 */
@file:JvmName("IntOffsets")
@file:JvmMultifileClass

package offsets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import profileui.CreateProfileState
import veltenix.app.R

/** The create-profile progress: the title, a bar and the percent done. */
@Composable
fun CreateProfileContent(state: CreateProfileState) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.create_profile_title), style = MaterialTheme.typography.headlineMedium)
        // The bar takes progress as a fraction from 0 to 1.
        LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.fillMaxWidth())
        // The fraction is scaled to a percent and truncated to an int: a progress of 0.456 gives
        // 45 as the string's argument.
        Text(stringResource(R.string.percent, (state.progress * 100).toInt()))
    }
}
