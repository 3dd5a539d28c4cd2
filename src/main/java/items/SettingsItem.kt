/*
 * Draws one tappable settings row whose title is centred vertically within a fixed 48 dp height.
 */
package items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One row of a settings card: its title, tapped as a whole. */
@Composable
fun SettingsItem(title: String, onClick: () -> Unit) {
    // Order matters here. Clickable comes before padding, so the whole full-width 48 dp row takes
    // taps, padding included. WrapContentHeight then centres the text vertically inside that fixed
    // height.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
            .wrapContentHeight(),
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp,
    )
}
