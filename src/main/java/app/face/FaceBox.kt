package app.face

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

/** A face in a photo: where it is ([rect], in the photo's pixels). */
data class FaceBox(val rect: Rect) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(rect, flags)

    companion object CREATOR : Parcelable.Creator<FaceBox> {
        override fun createFromParcel(parcel: Parcel) = FaceBox(parcel.readParcelable(Rect::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<FaceBox?> = arrayOfNulls(size)
    }
}
