/*
 * Draws a 64 dp white top bar. A back arrow at the start edge calls onBack and carries the
 * localized back string for accessibility. The resolved title sits in the centre in black semibold
 * 17 sp text.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import text.UiText
import veltenix.app.R

/** A screen's top bar: a back button and the screen's [title] in the middle. */
@Composable
fun TopBar(onBack: () -> Unit, modifier: Modifier, title: UiText) {
    Box(modifier = modifier.height(64.dp).background(Color.White)) {
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
        }
        // The title is centred on the whole bar, not on the space beside the button, and it is
        // drawn after the arrow, so a long title can run over it.
        Text(
            text = title.resolve(),
            modifier = Modifier.align(Alignment.Center),
            color = Color.Black,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
