/*
 * Checks small adapters that turn plain lambdas and Compose states into callbacks; each test
 * builds a handler, calls it once and records what reached the wrapped action.
 */
package ui.actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalMaterial3Api::class)
class ActionsTest {
    @Test
    fun callbacksRunTheWrappedAction() {
        var runs = 0
        assertTrue({ runs++; Unit }.asConfirmHandler()(SheetValue.Hidden))
        ({ runs++; Unit }).asTapHandler()(Offset(1f, 2f))
        assertEquals(2, runs)
        val offset = { -12.9f }.asHorizontalOffset()
        // Density 2 does not scale the result, and -12.9 is truncated toward zero to -12, not
        // rounded to -13.
        assertEquals(IntOffset(-12, 0), offset(Density(2f)))
    }

    @Test
    fun settersWriteTheStateBeforeForwarding() {
        val text = mutableStateOf<String?>(null)
        val seen = mutableListOf<Any?>()
        // The callback reads text.value, so finding "a" in seen shows the state was written before
        // forwarding.
        text.asSetter { seen += text.value }("a")
        val flag = mutableStateOf(false)
        flag.asBoolSetter { seen += flag.value }(true)
        val number = mutableStateOf<Long?>(1L)
        val setNumber = number.asLongSetter { seen += it }
        setNumber("42")
        assertEquals(42L, number.value)
        setNumber("4x")
        assertEquals(null, number.value)
        // a tap before any text layout is stored is dropped
        mutableStateOf<TextLayoutResult?>(null).asOffsetSetter { seen += it }(Offset(3f, 4f))
        // The final null comes from the failed parse of "4x"; the tap with no stored layout adds
        // nothing.
        assertEquals(listOf("a", true, 42L, null), seen)
    }
}
