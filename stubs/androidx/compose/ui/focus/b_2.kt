// Stand-in: compose-ui's focus owner under its minified name; a(direction, force, refresh) clears the focus
// through the public FocusManager.
package androidx.compose.ui.focus

typealias b_2 = FocusManager

@Suppress("UNUSED_PARAMETER")
fun b_2.a(focusDirection: Int, force: Boolean, refreshFocusEvents: Boolean) = clearFocus(force)
