/*
 * Carries an onboarding-flow flag and a photo URI through a Parcel, with the flag written and read
 * first.
 */
package veltenix.app.feature.veltenix.screens.dorbetia

import navigation.InputParams
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class DorbeTiaInputParams(
    val isOnboardingFlow: Boolean,
    val photoUri: Uri
) : InputParams {
    companion object CREATOR : Parcelable.Creator<DorbeTiaInputParams> {
        override fun createFromParcel(parcel: Parcel): DorbeTiaInputParams {
            return DorbeTiaInputParams(
                isOnboardingFlow = parcel.readInt() != 0,
                photoUri = parcel.readParcelable(DorbeTiaInputParams::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DorbeTiaInputParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOnboardingFlow) 1 else 0)
        parcel.writeParcelable(photoUri, flags)
    }

    override fun describeContents(): Int = 0
}
