// Stand-in: the minified names of Compose ui's window dialog parts. p_2 is DialogProperties; q_2 the internal
// DialogWrapper, an Android dialog whose content view i (the DialogLayout) composes u under the parent's
// composition; d_2.b the layout's measure policy (children at the top start, the layout as big as the largest).
package d1

import android.view.View
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

typealias p_2 = DialogProperties

/**
 * Unlike Compose's own DialogWrapper, which tags the dialog layout with the dialog id and turns
 * the density into the layout's elevation, this stub ignores both dialogId and density.
 */
class q_2(
    private var onDismiss: () -> Unit,
    properties: DialogProperties,
    composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
) : ComponentDialog(composeView.context) {
    @JvmField
    val i = DialogLayout(composeView.context)

    init {
        i.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        i.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        i.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        setContentView(i)
        setOnCancelListener { this.onDismiss() }
        updateParameters(onDismiss, properties, layoutDirection)
    }

    /**
     * Compose's DialogWrapper also applies the secure policy, usePlatformDefaultWidth and
     * decorFitsSystemWindows to the window here; this stub reads only dismissOnBackPress,
     * dismissOnClickOutside and the layout direction.
     */
    fun updateParameters(onDismiss: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) {
        this.onDismiss = onDismiss
        setCancelable(properties.dismissOnBackPress)
        setCanceledOnTouchOutside(properties.dismissOnClickOutside)
        i.layoutDirection = if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    class DialogLayout(context: android.content.Context) : AbstractComposeView(context) {
        @JvmField
        val u: MutableState<@Composable () -> Unit> = mutableStateOf({})

        @JvmField
        var w = false

        override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = w

        fun c() = createComposition()

        @Composable
        override fun Content() = u.value()
    }
}

object d_2 {
    @JvmField
    val b = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        layout(placeables.maxOfOrNull { it.width } ?: constraints.minWidth, placeables.maxOfOrNull { it.height } ?: constraints.minHeight) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
