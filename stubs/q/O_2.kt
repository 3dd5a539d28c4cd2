// Stand-in: q.O_2.a is compose-animation's rememberSplineBasedDecay under its minified name.
package q

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable

object O_2 {
    @Composable
    fun a(): DecayAnimationSpec<Float> = rememberSplineBasedDecay()
}
