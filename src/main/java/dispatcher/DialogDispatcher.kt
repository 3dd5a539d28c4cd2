/*
 * Shows one photo tile: the image at a uri, cropped to a rounded shape, with a border when
 * selected and a click handler. The JvmName puts show in a class named DialogDispatcher in package
 * dispatcher.
 */
@file:JvmName("DialogDispatcher")

package dispatcher

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import sources.DialogSource
import theme.AppColors

/** A picked photo; a selected one gets a border, a click calls onClick. */
@Composable
fun show(uri: Uri, source: DialogSource, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // One shape serves both the clip and the border, so the border follows the clipped corners.
    val shape = RoundedCornerShape(12.dp)
    // The source's enum name serves as the image's content description.
    AsyncImage(
        model = uri,
        contentDescription = source.name,
        contentScale = ContentScale.Crop,
        modifier = modifier.clip(shape)
            .then(if (selected) Modifier.border(2.dp, AppColors.TextPrimary, shape) else Modifier)
            .clickable(onClick = onClick),
    )
}
