// Stand-in: c_2.c is compose-foundation's Modifier.clickable(onClick) under its minified name.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object c_2 {
    fun c(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
