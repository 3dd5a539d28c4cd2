/*
 * Draws a settings group's title as small, medium-weight text.
 */
package headers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The title above a group of settings. */
@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) {
    // Black at 0.54 alpha gives a muted grey. The caller's modifier is applied as given, with no
    // spacing added here.
    Text(
        text = text,
        modifier = modifier,
        color = Color.Black.copy(alpha = 0.54f),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 18.sp,
    )
}
