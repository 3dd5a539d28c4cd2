/*
 * Side effect opening support for userId; the email has a default value.
 */
package app.dialog.results

data class OpenSupportScreen(val email: String = "support@mail.example", val userId: String) : DialogSideEffect
