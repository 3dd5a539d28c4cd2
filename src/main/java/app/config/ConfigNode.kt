package app.config

import android.os.Parcelable

/**
 * One remote config value in the debug menu: the value the remote config delivered and the value
 * set locally over it (null when not overridden).
 */
interface ConfigNode<T> : Parcelable {
    val key: String
    val remoteValue: T
    var localValue: T?
}

/**
 * The root of the config tree: every node the debug menu lists.
 */
data class RootConfigNode(val nodes: List<ConfigNode<*>>)
