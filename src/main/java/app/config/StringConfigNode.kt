/*
 * Makes a text config value parcelable. It writes the key, the remote value and the local
 * override, in that order, and NodeCreator(5) serves as its CREATOR.
 */
package app.config

import android.os.Parcel
import android.os.Parcelable
import parcel.NodeCreator

/**
 * A config value that is not a switch, edited as text.
 */
internal data class StringConfigNode(
    override val key: String,
    override val remoteValue: String,
    override var localValue: String?,
) : ConfigNode<String> {

    override fun describeContents(): Int = 0

    /**
     * The local value may be null, and the creator must read the three strings back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(remoteValue)
        dest.writeString(localValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringConfigNode> = NodeCreator(5)
    }
}
