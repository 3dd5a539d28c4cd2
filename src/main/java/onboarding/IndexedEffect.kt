package onboarding

import analyzestate.GoBack
import analyzestate.LeaveFlow
import analyzestate.OpenReshoots
import analyzestate.ShowNoPeopleDialog
import app.screen.CloseScreen
import app.screen.ShowDialog
import contract.NavigateBack
import contract.OpenBiometricConsent
import contract.OpenPhotoPicker
import text.DialogText
import veltenix.app.R

/**
 * The effects of the reshoot screens that carry nothing, one per [kind]: 9-13 of the analysis screen, 14-16 of
 * the choose-bad-photo screen, 19-21 of the choose-faces screen.
 */
class IndexedEffect(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> GoBack
        10 -> ShowNoPeopleDialog
        11 -> OpenReshoots
        12, 13 -> LeaveFlow
        14 -> OpenPhotoPicker
        15 -> NavigateBack
        16 -> OpenBiometricConsent
        19 -> CloseScreen
        20 -> app.screen.OpenReshoots
        21 -> ShowDialog(
            DialogText(R.string.create_profile_error_title),
            DialogText(R.string.reshoot_error_message),
            DialogText(R.string.three_options_first),
            DialogText(R.string.cancel),
        )
        else -> throw IllegalArgumentException("no effect $kind")
    }
}
