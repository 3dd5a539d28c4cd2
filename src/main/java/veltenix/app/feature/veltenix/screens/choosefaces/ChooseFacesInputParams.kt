/*
 * Parcelable route arguments for the choose-faces screen. writeToParcel and CREATOR must keep the
 * same field order: photo, faces, then the flag.
 */
package veltenix.app.feature.veltenix.screens.choosefaces

import android.os.Parcel
import android.os.Parcelable
import app.face.FaceBox
import navigation.InputParams
import profile.UploadedBadPhotoInfo

/** The choose-faces screen's arguments: the uploaded photo, the faces found in it, and whether to hide Back. */
data class ChooseFacesInputParams(
    val badPhoto: UploadedBadPhotoInfo,
    val faces: List<FaceBox>,
    val hideBackButton: Boolean,
) : InputParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(badPhoto, flags)
        dest.writeTypedList(faces)
        // Booleans travel as an Int: true writes 1, and on read any nonzero value gives true.
        dest.writeInt(if (hideBackButton) 1 else 0)
    }

    /**
     * Naming the companion CREATOR puts a static CREATOR field on the class, which is where
     * Android's Parcelable lookup searches.
     */
    companion object CREATOR : Parcelable.Creator<ChooseFacesInputParams> {
        override fun createFromParcel(parcel: Parcel) = ChooseFacesInputParams(
            parcel.readParcelable(UploadedBadPhotoInfo::class.java.classLoader)!!,
            parcel.createTypedArrayList(FaceBox.CREATOR)!!,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<ChooseFacesInputParams?> = arrayOfNulls(size)
    }
}
