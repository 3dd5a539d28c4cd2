/*
 * Holds the arguments for the create-profile screen and parcels them in a fixed order: the
 * optional uploaded photo info, a counted list of good photo URIs, the gender by enum name, and
 * then a counted list of selected faces. createFromParcel reads the same sequence back, so a
 * change to one side must be made on the other.
 */
package veltenix.app.feature.createprofile.screens.createprofile

import profile.Gender
import profile.UploadedBadPhotoInfo
import android.os.Parcel
import android.os.Parcelable
import navigation.InputParams

data class CreateProfileInputParams(
    val uploadedBadPhotoInfo: UploadedBadPhotoInfo?,
    val goodPhotoUris: ArrayList<out Parcelable?>,
    val gender: Gender,
    val selectedFaces: ArrayList<out Parcelable?>,
) : InputParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This info may be null; the read side accepts null because it does not apply !!.
        dest.writeParcelable(uploadedBadPhotoInfo, flags)
        dest.writeInt(goodPhotoUris.size)
        goodPhotoUris.forEach { dest.writeParcelable(it, flags) }
        // Writing the constant's name rather than its ordinal means that reordering Gender
        // constants does not change what is read back.
        dest.writeString(gender.name)
        dest.writeInt(selectedFaces.size)
        selectedFaces.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CreateProfileInputParams> {
        override fun createFromParcel(parcel: Parcel): CreateProfileInputParams {
            val uploadedBadPhotoInfo: UploadedBadPhotoInfo? = parcel.readParcelable(
                this::class.java.classLoader
            )

            // Each list is read using its own preceding count. For example, 3 URIs and 1 face read
            // 3 entries, then the gender string, then 1 entry.
            val goodPhotoUrisCount: Int = parcel.readInt()
            val goodPhotoUris: ArrayList<Parcelable?> = ArrayList<Parcelable?>(
                goodPhotoUrisCount
            ).apply {
                for (index in 0 until goodPhotoUrisCount) {
                    add(
                        parcel.readParcelable(
                            CreateProfileInputParams::class.java.classLoader
                        )
                    )
                }
            }

            // The !! throws if the string is missing, and valueOf throws IllegalArgumentException
            // if it names no Gender constant.
            val gender: Gender = Gender.valueOf(value = parcel.readString()!!)

            val selectedFacesCount: Int = parcel.readInt()
            val selectedFaces: ArrayList<Parcelable?> = ArrayList<Parcelable?>(
                selectedFacesCount
            ).apply {
                for (index in 0 until selectedFacesCount) {
                    add(
                        parcel.readParcelable(
                            CreateProfileInputParams::class.java.classLoader
                        )
                    )
                }
            }

            return CreateProfileInputParams(
                uploadedBadPhotoInfo = uploadedBadPhotoInfo,
                goodPhotoUris = goodPhotoUris,
                gender = gender,
                selectedFaces = selectedFaces,
            )
        }

        override fun newArray(size: Int): Array<CreateProfileInputParams?> {
            return arrayOfNulls(size)
        }
    }
}
