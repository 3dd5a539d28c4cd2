/*
 * Compose buttons for the app's dark screens. AppButton resolves its label from literal text or a
 * string resource and draws a filled white button or an outlined one, chosen by ButtonStyle.
 * AppIconButton centres content in a square of the given size. BackButton and CloseButton are text
 * buttons with localized labels in the primary text colour.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.ButtonLabel
import buttons.ButtonStyle
import buttons.ButtonText
import buttons.ButtonTextRes
import theme.AppColors
import veltenix.app.R

/** The app's button: white with dark text (PRIMARY) or outlined; dimmed while disabled. */
@Composable
fun AppButton(label: ButtonLabel, onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true, style: ButtonStyle = ButtonStyle.PRIMARY) {
    // The label is built once as a composable lambda so both styles show the same text;
    // stringResource needs a composition, so it is resolved inside the lambda.
    val text: @Composable () -> Unit = {
        Text(
            when (label) {
                is ButtonText -> label.text
                is ButtonTextRes -> stringResource(label.id)
            },
        )
    }
    when (style) {
        // While disabled, the container drops to 30% white and the text to 60% black.
        ButtonStyle.PRIMARY -> Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = Color.Black,
                disabledContainerColor = Color.White.copy(alpha = 0.3f),
                disabledContentColor = Color.Black.copy(alpha = 0.6f),
            ),
        ) { text() }
        // The outlined style keeps Material's default colours and only sets a 1 dp border in the
        // primary text colour.
        ButtonStyle.SECONDARY -> OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled, border = BorderStroke(1.dp, AppColors.TextPrimary)) { text() }
    }
}

/** A square button of [size] around [content]. */
@Composable
fun AppIconButton(onClick: () -> Unit, modifier: Modifier = Modifier, size: Dp, enabled: Boolean = true, content: @Composable () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier.size(size), enabled = enabled) {
        Box(contentAlignment = Alignment.Center) { content() }
    }
}

@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier) {
    // Both text buttons keep Material's default padding and take their label from the app's string
    // resources.
    TextButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.back), color = AppColors.TextPrimary) }
}

@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier) {
    TextButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.close), color = AppColors.TextPrimary) }
}
