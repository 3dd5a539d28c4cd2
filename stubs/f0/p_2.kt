// Facade: f0.p_2 is the minified name of Compose ui's Modifier.Node; a_3 is its node and x whether it is attached.
package f0

import androidx.compose.ui.Modifier

typealias p_2 = Modifier.Node

val Modifier.Node.a_3: Modifier.Node get() = node

val Modifier.Node.x: Boolean get() = isAttached
