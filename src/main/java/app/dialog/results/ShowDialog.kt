/*
 * Side effect describing a dialog to show, identified by dialogId. The button texts and colours
 * are nullable, so callers may leave any of them unset.
 */
package app.dialog.results

import androidx.compose.ui.graphics.Color
import text.DialogText

data class ShowDialog(
    val dialogId: String,
    val title: DialogText,
    val message: DialogText,
    val confirmButtonText: DialogText?,
    val cancelButtonText: DialogText?,
    val confirmButtonColor: Color?,
    val cancelButtonColor: Color?
) : DialogSideEffect
