/*
 * Carries a gender screen's inputs through a Parcel: optional uploaded bad-photo info, good photo
 * URIs and selected face boxes. writeToParcel writes the nullable info first, then each list as
 * its size followed by its elements. CREATOR reads them back in that same order, so any change to
 * one side must be matched on the other.
 */
package veltenix.app.feature.createprofile.screens.gender

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.face.FaceBox
import navigation.InputParams
import profile.UploadedBadPhotoInfo

data class GenderInputParams(
    val uploadedBadPhotoInfo: UploadedBadPhotoInfo?,
    val goodPhotoUris: ArrayList<Uri>,
    val selectedFaces: ArrayList<FaceBox>
) : InputParams {
    companion object CREATOR : Parcelable.Creator<GenderInputParams> {
        override fun createFromParcel(parcel: Parcel): GenderInputParams {
            return GenderInputParams(
                uploadedBadPhotoInfo = parcel.readParcelable(GenderInputParams::class.java.classLoader),
                goodPhotoUris = run {
                    (1..parcel.readInt()).mapTo(ArrayList()) {
                        // A null entry read here throws, which keeps the non-null list types true.
                        parcel.readParcelable(GenderInputParams::class.java.classLoader)!!
                    }
                },
                selectedFaces = run {
                    (1..parcel.readInt()).mapTo(ArrayList()) {
                        parcel.readParcelable(GenderInputParams::class.java.classLoader)!!
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<out GenderInputParams?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uploadedBadPhotoInfo, flags)
        dest.writeInt(goodPhotoUris.size)
        goodPhotoUris.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(selectedFaces.size)
        selectedFaces.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0
}
