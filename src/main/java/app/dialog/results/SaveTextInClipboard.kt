/*
 * Side effect asking the host to copy this text to the clipboard.
 */
package app.dialog.results

data class SaveTextInClipboard(val text: String) : DialogSideEffect
