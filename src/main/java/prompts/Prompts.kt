package prompts

import text.DialogText

/** A prompt not shown, shown, or dismissed by the user. */
object PromptHidden

object PromptShown

object PromptDismissed

/** A confirmation dialog: its title, message and the texts of its confirm and dismiss buttons. */
data class ConfirmPrompt(val title: DialogText, val message: DialogText, val confirm: DialogText, val dismiss: DialogText)
