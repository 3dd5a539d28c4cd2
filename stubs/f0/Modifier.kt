// Stand-in: f0.q_2 is the minified name of compose-ui's Modifier, f0.n_2.a its companion (the empty Modifier).
package f0

import androidx.compose.ui.Modifier

typealias q_2 = Modifier

object n_2 {
    @JvmField
    val a: Modifier = Modifier
}
