package app.veltenix.chooseface

/** The choose-faces screen's navigator: it carries out the screen's effects. */
interface ChooseFaceNavigation {
    fun handleEffect(effect: Any?)
}
