package veltenix.app.core.models.analytics

import android.os.Parcel
import android.os.Parcelable

/** Why making the profile failed. It travels with the error dialog and comes back with its answer. */
enum class ErrorReason : Parcelable {
    NO_CONNECTION,
    GENERAL_ERROR;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<ErrorReason> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ErrorReason?> = arrayOfNulls(size)
    }
}

/** The faces of the user's photo: how many there are and how many were chosen. */
data class UserPhotoFace(val faceCount: Int, val selectedFaceCount: Int? = null)
