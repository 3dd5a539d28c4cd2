/*
 * Draws a consent text block as a column with 8 dp between lines: the title, the message and, when
 * showNote is set, the note. Sizes fall from 17 to 15 to 13 sp. The JVM file class is named
 * DialogBuilder.
 */
@file:JvmName("DialogBuilder")

package builder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import consent.DialogContentSpec
import consent.DialogStyle
import theme.AppColors

/** A consent text block: title and message, and the note text when showNote is set. */
@Composable
fun build(spec: DialogContentSpec, style: DialogStyle, showNote: Boolean, note: String, modifier: Modifier) {
    // Only the title follows the style: PRIMARY gets the primary text colour, and the other style
    // gets the secondary one.
    val color = if (style == DialogStyle.PRIMARY) AppColors.TextPrimary else AppColors.TextSecondary
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(spec.title, style = TextStyle(color = color, fontSize = 17.sp))
        Text(spec.message, style = TextStyle(color = AppColors.TextSecondary, fontSize = 15.sp))
        if (showNote) Text(note, style = TextStyle(color = AppColors.TextSecondary, fontSize = 13.sp))
    }
}
