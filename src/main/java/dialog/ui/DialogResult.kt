package dialog.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * What a dialog hands back to the screen that opened it: the dialog's id, whether it was
 * confirmed, and the payload the screen gave it.
 */
data class DialogResult(
    val key: String,
    val retryable: Boolean,
    val payload: Parcelable?,
) : Parcelable {
    /** Whether the dialog was confirmed. */
    val isPositive: Boolean get() = retryable

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(if (retryable) 1 else 0)
        dest.writeParcelable(payload, flags)
    }

    companion object CREATOR : Parcelable.Creator<DialogResult> {
        override fun createFromParcel(parcel: Parcel) = DialogResult(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readParcelable(DialogResult::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<DialogResult?> = arrayOfNulls(size)
    }
}
