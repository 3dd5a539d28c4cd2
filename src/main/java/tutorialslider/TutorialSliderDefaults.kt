package tutorialslider

import androidx.compose.ui.unit.dp

object TutorialSliderDefaults {
    /** The width of the handle dragged across a before/after photo. */
    val ButtonWidth = 40.dp
}
