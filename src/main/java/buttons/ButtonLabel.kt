package buttons

import androidx.annotation.StringRes

/** The label of an app button: a text, or a string resource. */
sealed interface ButtonLabel

data class ButtonText(val text: String) : ButtonLabel

data class ButtonTextRes(@StringRes val id: Int) : ButtonLabel

/** PRIMARY: white on the dark screens; SECONDARY: outlined. */
enum class ButtonStyle { PRIMARY, SECONDARY }
