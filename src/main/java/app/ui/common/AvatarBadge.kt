/*
 * Draws a fixed 40 dp dark-gray circle with the first letter of the avatar state's name centred in
 * it, in the theme's primary text color.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import avatar.AvatarState
import theme.AppColors

/** The user's avatar: the first letter of their name in a round badge. */
@Composable
fun AvatarBadge(state: AvatarState) {
    Box(Modifier.size(40.dp).background(Color.DarkGray, CircleShape), contentAlignment = Alignment.Center) {
        // take(1) does not throw on an empty name, so the badge then shows no letter. The initial
        // is upper-cased whatever case the name is stored in.
        Text(state.name.take(1).uppercase(), color = AppColors.TextPrimary)
    }
}
