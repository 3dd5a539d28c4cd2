/*
 * Draws a rounded settings card, 56dp tall, with a single switch pushed to its end.
 */
package toggles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.CardColor

/** A settings card holding one switch; a tap on it calls [onClick]. */
@Composable
fun SwitchItem(checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(56.dp)
            .background(CardColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The switch's new value is dropped and onClick is called instead, so the caller must flip
        // its own state and pass it back as checked. The row itself has no click handler.
        Switch(checked = checked, onCheckedChange = { onClick() })
    }
}
