package ui.actions

/** What a screen's buttons ask for: go back or go on. */
interface ScreenActions {
    fun onBack()
    fun onContinue()
}
