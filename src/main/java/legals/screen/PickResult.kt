/*
 * Carries the consent answer as a Parcelable, written as one int and read back by CREATOR.
 */
package legals.screen

import android.os.Parcel
import android.os.Parcelable

/** The answer of the biometric consent screen. */
data class PickResult(val accepted: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (accepted) 1 else 0)

    companion object CREATOR : Parcelable.Creator<PickResult> {
        // Any nonzero int reads as true, so a written 1 gives PickResult(true) and 0 gives false.
        override fun createFromParcel(parcel: Parcel) = PickResult(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<PickResult?> = arrayOfNulls(size)
    }
}
