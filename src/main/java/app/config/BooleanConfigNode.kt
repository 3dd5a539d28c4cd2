/*
 * Holds one boolean config entry, a remote value plus an optional local override, and writes it to
 * an Android Parcel in a fixed order: key, remote flag, presence flag, then local flag.
 */
package app.config

import android.os.Parcel
import android.os.Parcelable
import parcel.NodeCreator

internal data class BooleanConfigNode(
    override val key: String,
    override val remoteValue: Boolean,
    override var localValue: Boolean?,
) : ConfigNode<Boolean> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(if (remoteValue) 1 else 0)
        // Nullable value: a presence flag followed by the value itself.
        val localValue = localValue
        if (localValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (localValue) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooleanConfigNode> = NodeCreator(4)
    }
}
