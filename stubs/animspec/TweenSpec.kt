// Stand-in: tweenSpec is the minified name of Compose animation-core's tween() for slide offsets.
package animspec

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset

fun tweenSpec(delayMillis: Int = 0): FiniteAnimationSpec<IntOffset> = tween(delayMillis = delayMillis)
