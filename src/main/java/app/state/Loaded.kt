/*
 * Load state holding the root config node and the node being edited.
 */
package app.state

import app.config.ConfigNode
import app.config.RootConfigNode

data class Loaded(
    val rootNode: RootConfigNode,
    val editNode: ConfigNode<*>
) : LoadState
