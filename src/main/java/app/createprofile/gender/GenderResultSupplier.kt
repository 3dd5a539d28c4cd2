/*
 * Supplies a lazily computed result for the view model's emit. invoke() reads the view model's
 * params and current state when it is called, not when the supplier is constructed.
 */
package app.createprofile.gender

import genderscreen.Dismiss
import genderscreen.GenderState
import genderscreen.NavigateToCreateProfile
import kotlinx.coroutines.flow.StateFlow

/** Kind 0 dismisses the screen; any other kind builds the effect that opens profile creation. */
class GenderResultSupplier(
    private val viewModel: GenderViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Dismiss is handled directly by the view model, so this branch yields Unit.
        0 -> viewModel.handleAction(Dismiss)
        else -> {
            val params = viewModel.params
            // Takes the latest StateFlow value; the !! throws NullPointerException while no gender
            // is set.
            val gender = ((viewModel.state.flow as StateFlow<*>).value as GenderState).gender!!
            NavigateToCreateProfile(
                uploadedBadPhotoInfo = params.uploadedBadPhotoInfo,
                goodPhotoUris = params.goodPhotoUris,
                selectedGender = gender,
                selectedFaces = viewModel.params.selectedFaces,
            )
        }
    }
}
