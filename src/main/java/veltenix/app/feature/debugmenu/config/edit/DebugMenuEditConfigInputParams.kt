/*
 * Passes a debug-config node path, a list of strings, between screens through a Parcel.
 */
package veltenix.app.feature.debugmenu.config.edit

import navigation.InputParams
import android.os.Parcel
import android.os.Parcelable

data class DebugMenuEditConfigInputParams(
    val nodePath: List<String>
) : InputParams {
    companion object CREATOR : Parcelable.Creator<DebugMenuEditConfigInputParams> {
        override fun createFromParcel(parcel: Parcel): DebugMenuEditConfigInputParams {
            return DebugMenuEditConfigInputParams(
                nodePath = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<DebugMenuEditConfigInputParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(nodePath)
    }

    override fun describeContents(): Int = 0
}
