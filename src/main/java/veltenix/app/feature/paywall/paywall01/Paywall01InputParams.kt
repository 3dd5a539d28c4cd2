/*
 * Carries a paywall screen's source, paywall type and optional payload through a Parcel. They are
 * written and read in the same order: source name, type, then payload.
 */
package veltenix.app.feature.paywall.paywall01

import navigation.InputParams
import android.os.Parcel
import android.os.Parcelable
import events.PaywallSubScreenSource
import paywalltype.PaywallType

data class Paywall01InputParams(
    val subScreenSource: PaywallSubScreenSource,
    val paywallType: PaywallType,
    val parcelablePayload: Parcelable?
) : InputParams {
    companion object CREATOR : Parcelable.Creator<Paywall01InputParams> {
        override fun createFromParcel(parcel: Parcel): Paywall01InputParams {
            return Paywall01InputParams(
                subScreenSource = PaywallSubScreenSource.valueOf(parcel.readString()!!),
                paywallType = parcel.readParcelable(Paywall01InputParams::class.java.classLoader)!!,
                parcelablePayload = parcel.readParcelable(Paywall01InputParams::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Paywall01InputParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subScreenSource.name)
        parcel.writeParcelable(paywallType, flags)
        // A null payload is written as-is and read back as null, unlike paywallType, whose read is
        // forced non-null.
        parcel.writeParcelable(parcelablePayload, flags)
    }

    override fun describeContents(): Int = 0
}
