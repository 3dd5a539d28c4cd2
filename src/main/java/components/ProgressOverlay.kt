package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import text.UiText

/**
 * A progress spinner over a scrim of black at [alpha], with [text] under the spinner when it is not
 * empty. Taps do not reach what is beneath.
 */
@Composable
fun ProgressOverlay(text: UiText, modifier: Modifier, alpha: Float = 0.3f) {
    Column(
        modifier = modifier
            .background(Color.Black.copy(alpha = alpha))
            .clickable(remember { MutableInteractionSource() }, indication = null, onClick = {}),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = Color.White)
        val label = text.resolve()
        if (label.isNotEmpty()) Text(label, modifier = Modifier.padding(top = 16.dp), color = Color.White)
    }
}
