/*
 * Renders the round action button's content from its state: while loading, a 24 dp black spinner
 * takes the label's place; otherwise the label is shown in black.
 */
package actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** What the round action button shows: its [text], or a spinner while [isLoading]. */
data class ActionButtonState(val text: String, val isLoading: Boolean = false)

/**
 * Declared on RowScope so it can be placed directly in a button's content row. Only isLoading
 * decides what is drawn, so the text is not shown at all during loading.
 */
@Composable
fun RowScope.ActionButtonContent(state: ActionButtonState) {
    if (state.isLoading) CircularProgressIndicator(Modifier.size(24.dp), color = Color.Black) else Text(state.text, color = Color.Black)
}
