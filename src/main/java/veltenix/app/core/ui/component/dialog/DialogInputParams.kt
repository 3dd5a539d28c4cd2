/*
 * Carries the arguments for a dialog screen and copies them to and from a Parcel by hand. A Parcel
 * stores no field names, so writeToParcel and createFromParcel must handle the fields in exactly
 * the same order, and adding or reordering a field means changing both. On read, id and title are
 * required, and the !! throws if either is null; every other field may come back null.
 */
package veltenix.app.core.ui.component.dialog

import text.DialogText
import android.os.Parcel
import android.os.Parcelable
import navigation.InputParams

data class DialogInputParams(
    val id: String,
    val title: DialogText,
    val message: DialogText?,
    val confirmButtonText: DialogText?,
    val cancelButtonText: DialogText?,
    val confirmButtonColor: Long?,
    val cancelButtonColor: Long?,
    val parcelablePayload: Parcelable?,
) : InputParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(title, flags)
        dest.writeParcelable(message, flags)
        dest.writeParcelable(confirmButtonText, flags)
        dest.writeParcelable(cancelButtonText, flags)
        // A nullable Long cannot be written directly, so each color is preceded by an int flag: 0
        // means absent and 1 means a long follows. For example, null writes just 0, while 5L
        // writes 1 and then 5.
        if (confirmButtonColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(confirmButtonColor)
        }
        if (cancelButtonColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(cancelButtonColor)
        }
        dest.writeParcelable(parcelablePayload, flags)
    }

    companion object CREATOR : Parcelable.Creator<DialogInputParams> {
        override fun createFromParcel(parcel: Parcel): DialogInputParams {
            return DialogInputParams(
                id = parcel.readString()!!,
                title = parcel.readParcelable(this::class.java.classLoader)!!,
                message = parcel.readParcelable(this::class.java.classLoader),
                confirmButtonText = parcel.readParcelable(this::class.java.classLoader),
                cancelButtonText = parcel.readParcelable(this::class.java.classLoader),
                confirmButtonColor = if (parcel.readInt() == 0) null else parcel.readLong(),
                cancelButtonColor = if (parcel.readInt() == 0) null else parcel.readLong(),
                parcelablePayload = parcel.readParcelable(this::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<DialogInputParams?> {
            return arrayOfNulls(size)
        }
    }
}
