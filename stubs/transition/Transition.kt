// Stand-in: transition.* are the minified names of Compose animation's AnimatedContent transition types.
// ContentTransitionScope = AnimatedContentTransitionScope, ContentTransition = ContentTransform; EnterAnimation /
// ExitAnimation of AnimationData(slide = SlideSpec(offset, spec)) build the public slideIn / slideOut with that
// offset and spec; SizeTransition(clip, spec) is SizeTransform(clip) animating with spec; SizeTransitionDefaults.spec
// and AnimationDefaults.offsetThreshold are the library's default size spring and IntOffset visibility threshold.
package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

typealias ContentTransitionScope<S> = AnimatedContentTransitionScope<S>

typealias ContentTransition = ContentTransform

class SlideSpec(val slideOffset: (IntSize) -> IntOffset, val animationSpec: FiniteAnimationSpec<IntOffset>)

class AnimationData(val slide: SlideSpec)

fun EnterAnimation(data: AnimationData): EnterTransition = slideIn(data.slide.animationSpec, data.slide.slideOffset)

fun ExitAnimation(data: AnimationData): ExitTransition = slideOut(data.slide.animationSpec, data.slide.slideOffset)

fun SizeTransition(clip: Boolean, spec: FiniteAnimationSpec<IntSize>): SizeTransform =
    SizeTransform(clip) { _, _ -> spec }

object SizeTransitionDefaults {
    val spec: FiniteAnimationSpec<IntSize> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)
}

object AnimationDefaults {
    val offsetThreshold: IntOffset = IntOffset.VisibilityThreshold
}
