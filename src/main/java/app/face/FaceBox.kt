package app.face

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** A face in a photo: where it is ([rect], in the photo's pixels) and, once the server cut it out, its image ([uri]). */
data class FaceBox(val rect: Rect, val uri: Uri = Uri.EMPTY) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(rect, flags)
        dest.writeParcelable(uri, flags)
    }

    companion object CREATOR : Parcelable.Creator<FaceBox> {
        override fun createFromParcel(parcel: Parcel) = FaceBox(
            parcel.readParcelable(Rect::class.java.classLoader)!!,
            parcel.readParcelable(Uri::class.java.classLoader)!!,
        )

        override fun newArray(size: Int): Array<FaceBox?> = arrayOfNulls(size)
    }
}
