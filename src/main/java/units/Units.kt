package units

import android.content.Context
import androidx.compose.ui.unit.Dp

/** [dp] in pixels on [context]'s display. */
fun dpToPx(dp: Dp, context: Context): Float = dp.value * context.resources.displayMetrics.density
