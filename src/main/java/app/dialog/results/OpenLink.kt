/*
 * Side effect asking the host screen to open the given link.
 */
package app.dialog.results

data class OpenLink(val link: String) : DialogSideEffect
