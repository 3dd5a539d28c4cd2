package ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

// -- String/Boolean setters that also forward the new value ----------------

fun MutableState<String?>.asSetter(onValueUpdate: (String) -> Unit): (String) -> Unit =
    {
        value = it
        onValueUpdate(it)
    }

/**
 * State is written before the callback runs, so the callback sees the new value.
 */
fun MutableState<Boolean>.asBoolSetter(onValueUpdate: (Boolean) -> Unit): (Boolean) -> Unit =
    { newValue ->
        value = newValue
        onValueUpdate(newValue)
    }

// -- Parsing and hit-testing setters ----------------------------------------

fun MutableState<Long?>.asLongSetter(onValueUpdate: (Long?) -> Unit): (String) -> Unit =
    { val parsed = it.toLongOrNull(); value = parsed; onValueUpdate(parsed) }

// Maps a tap position to a character offset once a text layout is available.
fun MutableState<TextLayoutResult?>.asOffsetSetter(onValueUpdate: (Int) -> Unit): (Offset) -> Unit =
    { offset ->
        value?.let { layoutResult ->
            val index = layoutResult.multiParagraph.getOffsetForPosition(offset)
            // Taps that arrive before a layout is stored are dropped, so the callback never gets
            // an offset without a layout.
            onValueUpdate(index)
        }
    }
