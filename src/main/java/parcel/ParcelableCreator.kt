/*
 * Rebuilds reshoot-screen objects from a Parcel according to kind. Only kind 16 is handled; both
 * methods throw IllegalArgumentException for any other kind.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import dorbetia.DialogPayload
import app.face.FaceBox
import profile.UploadedBadPhotoInfo

/** A parcel creator of the reshoot screens: [kind] 16 reads a DialogPayload, in the order it writes itself. */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = when (kind) {
        16 -> {
            val info: UploadedBadPhotoInfo = source.readParcelable(UploadedBadPhotoInfo::class.java.classLoader)!!
            val faces = ArrayList<FaceBox>()
            // Reads follow the write order: the photo info, then a face count, then that many
            // FaceBox parcelables. A count of 0 leaves faces empty, and a null entry throws at !!.
            repeat(source.readInt()) { faces.add(source.readParcelable(FaceBox::class.java.classLoader)!!) }
            DialogPayload(info, faces)
        }
        else -> throw IllegalArgumentException("no parcel type $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        16 -> arrayOfNulls<DialogPayload>(size)
        else -> throw IllegalArgumentException("no parcel type $kind")
    } as Array<T?>
}
