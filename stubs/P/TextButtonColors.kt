// Stand-in helper for s_2.d: material3's textButtonColors has a mangled JVM name, this one is
// callable from Java.
@file:JvmName("TextButtonColors")

package P

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's text-button colours with [contentColor] (a packed [Color]; Unspecified keeps the theme's). */
@Composable
fun textButtonColors(contentColor: Long): ButtonColors =
    ButtonDefaults.textButtonColors(contentColor = Color(contentColor.toULong()))
