package parcel

import android.os.Parcel
import android.os.Parcelable
import app.config.BooleanConfigNode
import app.config.ConfigNode
import app.config.StringConfigNode

/**
 * The parcel creator of the config nodes: [kind] 4 reads a BooleanConfigNode, 5 a
 * StringConfigNode, in the order their writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
internal class NodeCreator<T : ConfigNode<*>>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T {
        val key = source.readString()!!
        return when (kind) {
            4 -> {
                val remoteValue = source.readInt() != 0
                // A 0 flag means no local value; otherwise the value follows.
                val localValue = if (source.readInt() != 0) source.readInt() != 0 else null
                BooleanConfigNode(key, remoteValue, localValue)
            }
            else -> StringConfigNode(key, source.readString()!!, source.readString())
        } as T
    }

    override fun newArray(size: Int): Array<T?> =
        (if (kind == 4) arrayOfNulls<BooleanConfigNode>(size) else arrayOfNulls<StringConfigNode>(size)) as Array<T?>
}
