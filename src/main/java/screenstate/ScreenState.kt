package screenstate

import text.DialogText

/** A screen with option dialogs: the four-choice one when shown, the three-option one, and the option selected. */
data class ScreenState(
    val choiceOptions: ChoiceOptionsState? = null,
    val threeOptions: ThreeOptionState? = null,
    val selection: Selection? = null,
)

data class ChoiceOptionsState(val first: DialogText, val second: DialogText, val third: DialogText, val fourth: DialogText)

data class ThreeOptionState(val first: DialogText, val second: DialogText, val third: DialogText)

/** The option selected; [next] goes round them. */
enum class Selection {
    FIRST,
    SECOND,
    THIRD;

    fun next(): Selection = entries[(ordinal + 1) % entries.size]
}
