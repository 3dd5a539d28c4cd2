/*
 * Holds the arguments for the photo-choosing screen and flattens them into a Parcel. The uploaded
 * photo info is written first, followed by a count and then that many face entries, and
 * createFromParcel reads them back in the same order.
 */
package veltenix.app.feature.createprofile.screens.choosephotos

import profile.UploadedBadPhotoInfo
import android.os.Parcel
import android.os.Parcelable
import navigation.InputParams

data class ChoosePhotosInputParams(
    val uploadedBadPhotoInfo: UploadedBadPhotoInfo,
    val selectedFaces: ArrayList<out Parcelable?>,
) : InputParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uploadedBadPhotoInfo, flags)
        // The size goes ahead of the items so the reader knows how many parcelables to pull. For
        // example, two faces write 2 and then two entries, and a null entry still takes its slot.
        dest.writeInt(selectedFaces.size)
        selectedFaces.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ChoosePhotosInputParams> {
        override fun createFromParcel(parcel: Parcel): ChoosePhotosInputParams {
            // The !! makes a missing uploaded photo info throw on read, matching the non-null
            // property.
            val uploadedBadPhotoInfo: UploadedBadPhotoInfo = parcel.readParcelable(
                this::class.java.classLoader
            )!!

            val selectedFacesCount: Int = parcel.readInt()
            val selectedFaces: ArrayList<Parcelable?> = ArrayList<Parcelable?>(
                selectedFacesCount
            ).apply {
                // A count of 0 yields an empty list; otherwise exactly that many entries are read,
                // and any nulls are kept.
                for (index in 0 until selectedFacesCount) {
                    add(
                        parcel.readParcelable(
                            ChoosePhotosInputParams::class.java.classLoader
                        )
                    )
                }
            }

            return ChoosePhotosInputParams(
                uploadedBadPhotoInfo = uploadedBadPhotoInfo,
                selectedFaces = selectedFaces
            )
        }

        override fun newArray(size: Int): Array<ChoosePhotosInputParams?> {
            return arrayOfNulls(size)
        }
    }
}
