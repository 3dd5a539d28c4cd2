/*
 * Parcelable route arguments for the reshoot screen, written and read as three strings in the same
 * order. Both nullable fields survive null, because writeString and readString carry null.
 */
package veltenix.app.feature.veltenix.screens.veltenix

import android.os.Parcel
import android.os.Parcelable
import navigation.InputParams

/** The reshoot screen's arguments: the reshoot, the profile it was made with and the photo it reshoots. */
data class VeltenixInputParams(
    val veltenixId: String,
    val profileId: String?,
    val originalUri: String?,
) : InputParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(veltenixId)
        dest.writeString(profileId)
        dest.writeString(originalUri)
    }

    class Creator : Parcelable.Creator<VeltenixInputParams> {
        override fun createFromParcel(parcel: Parcel) =
            VeltenixInputParams(parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<VeltenixInputParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
