package app.screen

import text.DialogText

internal data class ShowDialog(
    val title: DialogText,
    val message: DialogText,
    val confirmButtonText: DialogText,
    val cancelButtonText: DialogText
) : Effect {
    /**
     * This is a getter, not a constructor property, so the generated equals and copy leave it out.
     */
    val dialogId: String get() = "ChooseFacesProblemToCreateVeltenix"

    // The fixed dialog id takes part in the hash and the text form like the other fields
    override fun hashCode(): Int {
        var result = dialogId.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + confirmButtonText.hashCode()
        return result * 31 + cancelButtonText.hashCode()
    }

    /**
     * Mirrors the data class text form, with the constant id placed first.
     */
    override fun toString(): String =
        "ShowDialog(dialogId=$dialogId, title=$title, message=$message, " +
            "confirmButtonText=$confirmButtonText, cancelButtonText=$cancelButtonText)"
}
