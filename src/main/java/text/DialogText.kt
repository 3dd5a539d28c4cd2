/*
 * A UiText backed by a string resource id, resolved during composition and parcelled as that
 * single int.
 */
package text

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Text shown in a dialog, banner or snackbar: a string resource.
 */
data class DialogText(@StringRes val resId: Int) : UiText {

    @Composable
    override fun resolve(): String = stringResource(resId)

    override fun describeContents(): Int = 0

    /**
     * Writes only resId, which createFromParcel reads back with readInt, so both sides must stay
     * in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
    }

    companion object CREATOR : Parcelable.Creator<DialogText> {
        override fun createFromParcel(source: Parcel): DialogText = DialogText(source.readInt())

        override fun newArray(size: Int): Array<DialogText?> = arrayOfNulls(size)
    }
}
