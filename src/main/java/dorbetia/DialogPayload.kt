/*
 * Carries an uploaded photo's info and the chosen faces through a Parcel, writing the photo info
 * first, then the face count, then each face in list order.
 */
package dorbetia

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator
import app.face.FaceBox
import profile.UploadedBadPhotoInfo

data class DialogPayload(
        val uploadedBadPhotoInfo: UploadedBadPhotoInfo,
        val selectedFaces: ArrayList<FaceBox>,
) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                        writeParcelable(uploadedBadPhotoInfo, flags)
                        // Writing the size before the faces tells a reader how many entries
                        // follow; an empty list writes only 0.
                        writeInt(selectedFaces.size)
                        for (face in selectedFaces) {
                                writeParcelable(face, flags)
                        }
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DialogPayload> = ParcelableCreator(16)
        }
}
