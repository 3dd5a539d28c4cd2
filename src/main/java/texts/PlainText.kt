/*
 * A UiText holding a literal string, returned as it is when resolved and parcelled as one string.
 */
package texts

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import text.UiText

/** Text shown as it is, not read from resources. */
data class PlainText(val text: String) : UiText {
    @Composable
    override fun resolve(): String = text

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<PlainText> {
        /**
         * Reads back the single string that writeToParcel wrote. A null there would throw on the
         * !!.
         */
        override fun createFromParcel(source: Parcel): PlainText = PlainText(source.readString()!!)

        override fun newArray(size: Int): Array<PlainText?> = arrayOfNulls(size)
    }
}
