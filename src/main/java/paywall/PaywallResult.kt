package paywall

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** What the paywall hands back to the screen that opened it. */
sealed class PaywallResult : Serializable {
    /** The user bought premium. */
    object Purchased : PaywallResult() {
        private fun readResolve(): Any = Purchased
    }

    /** The user left the paywall without buying. */
    object Cancelled : PaywallResult() {
        private fun readResolve(): Any = Cancelled
    }

    fun isPurchased() = this is Purchased

    /** The user bought premium on a paywall opened with [payload], which comes back with the result. */
    class PurchasedWith(val payload: Parcelable) : PaywallResult(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(payload, flags)

        companion object CREATOR : Parcelable.Creator<PurchasedWith> {
            override fun createFromParcel(parcel: Parcel) = PurchasedWith(parcel.readParcelable(PurchasedWith::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<PurchasedWith?> = arrayOfNulls(size)
        }
    }

    /** Whether the user bought premium on the paywall. */
    fun isSuccessful() = this is Purchased || this is PurchasedWith

    /** The payload the paywall was opened with, back with a purchase; null otherwise. */
    fun dialogPayload(): Parcelable? = (this as? PurchasedWith)?.payload
}
