@file:OptIn(ExperimentalMaterial3Api::class)

package ui.actions

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import component.StateValue

// -- Callbacks shaped for Compose lambdas -----------------------------------

fun (() -> Unit).asTapHandler(): (Offset) -> Unit = { this() }

// Runs the callback and always accepts the value change.
fun (() -> Unit).asConfirmHandler(): (StateValue) -> Boolean = {
    this()
    true
}

// Horizontal-only offset driven by a float supplier, truncated to whole pixels.
fun (() -> Float).asHorizontalOffset(): Density.() -> IntOffset = {
    IntOffset(this@asHorizontalOffset().toInt(), 0)
}

/**
 * Only the wrapped callback runs: the receiver scope goes unused and defaultKeyboardAction is
 * never called.
 */
fun (() -> Unit).onSelectionDragEnd(): KeyboardActionScope.() -> Unit = {
    this@onSelectionDragEnd()
}

/**
 * Identical to onSelectionDragEnd; only the name differs.
 */
fun (() -> Unit).dragStartLarge(): KeyboardActionScope.() -> Unit = {
    this@dragStartLarge()
}

/**
 * Identical to onSelectionDragEnd; only the name differs.
 */
fun (() -> Unit).onSelectionChange(): KeyboardActionScope.() -> Unit = {
    this@onSelectionChange()
}
