package profile

import android.os.Parcel
import android.os.Parcelable
import android.util.Size

/** The gender the user chose for their profile. */
enum class Gender {
    MALE,
    FEMALE,
}

/** The photo the user wants reshot, as uploaded: its id on the server ([path]) and its size. */
data class UploadedBadPhotoInfo(val path: String, val size: Size) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeInt(size.width)
        dest.writeInt(size.height)
    }

    companion object CREATOR : Parcelable.Creator<UploadedBadPhotoInfo> {
        override fun createFromParcel(parcel: Parcel) =
            UploadedBadPhotoInfo(parcel.readString()!!, Size(parcel.readInt(), parcel.readInt()))

        override fun newArray(size: Int): Array<UploadedBadPhotoInfo?> = arrayOfNulls(size)
    }
}
