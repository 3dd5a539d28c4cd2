/*
 * Lists a dialog's items in a column, one Text each with 8 dp between them, in the primary text
 * colour at 15 sp.
 */
@file:JvmName("DialogBuilder")

package builders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

/** The items of a list dialog, one line each. */
@Composable
fun ListDialog(items: List<*>, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each item shows its toString(), so a null item reads "null".
        items.forEach { Text(it.toString(), style = TextStyle(color = AppColors.TextPrimary, fontSize = 15.sp)) }
    }
}
