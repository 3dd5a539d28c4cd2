// Stand-in: T.d_2 and T.c0_2 are minified names of Compose runtime members (androidx.compose.runtime):
// G = rememberUpdatedState, E = referentialEqualityPolicy, u = derivedStateOf(policy, calculation),
// B = mutableStateOf, N = composeRuntimeError (throws), c0_2.c = the referential equality policy. Each hands on
// to the real one. O = updateChangedFlags (the restart lambdas' changed flags).
package T

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.rememberUpdatedState

object d_2 {
    @Composable
    fun <V> G(value: V): State<V> = rememberUpdatedState(value)

    fun E(): SnapshotMutationPolicy<Any?> = referentialEqualityPolicy()

    fun <V> u(policy: SnapshotMutationPolicy<V>, calculation: () -> V): State<V> = derivedStateOf(policy, calculation)

    @JvmStatic
    fun B(value: Any?): MutableState<Any?> = mutableStateOf(value)

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun O(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun N(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}

object c0_2 {
    val c: SnapshotMutationPolicy<Any?> = referentialEqualityPolicy()
}
