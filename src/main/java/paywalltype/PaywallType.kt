package paywalltype

import android.os.Parcel
import android.os.Parcelable

/** Which paywall to show; the paywall configuration names it. */
enum class PaywallType : Parcelable {
    TRIAL,
    REGULAR,

    /** Opened from the settings. */
    SETTINGS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<PaywallType> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PaywallType?> = arrayOfNulls(size)
    }
}
