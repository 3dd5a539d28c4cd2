// Stand-in: z.* are the minified names of compose-foundation's lazy grid (androidx.compose.foundation.lazy.grid),
// whose LazyGrid pieces are internal. They carry what a grid is given on to the public LazyVerticalGrid
// (b6.a_2.c), which builds those pieces itself: a_2 = GridCells, D_2 = LazyGridState (a), c_2 = the cache of
// the column sizes, F_2 = the semantics state, d_2 = the beyond-bounds state, q_2 = the measure policy.
package z

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsContext
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty0

typealias a_2 = GridCells

class D_2(@JvmField val a: LazyGridState) {
    // The remeasurement (i), await-layout (j) and item-animator (k.i) modifiers, the beyond-bounds info (l)
    // and the prefetch state (m) are internal: LazyVerticalGrid puts a's own on, so these add nothing.
    val i: Modifier get() = Modifier
    val j: Modifier get() = Modifier
    val k: D_2 get() = this
    val l: LazyGridState get() = a
    val m: LazyGridState get() = a

    /** The interaction source of the drags and flings that scroll the grid (w0.d_2.N0). */
    @JvmField
    val d = MutableInteractionSource()

    companion object {
        /** Keeps the first visible item and its offset. */
        @JvmField
        val t: Saver<D_2, Any> = listSaver(
            save = { listOf(it.a.firstVisibleItemIndex, it.a.firstVisibleItemScrollOffset) },
            restore = { D_2(LazyGridState(it[0], it[1])) },
        )
    }
}

/** The columns, whose sizes LazyVerticalGrid works out and keeps. */
class c_2(columns: GridCells) : GridCells by columns

class F_2(@JvmField val a: D_2)

class d_2(@JvmField val a: D_2)

/** What the grid lays its items out with: LazyVerticalGrid takes these (b6.a_2.c). */
class q_2(
    val state: D_2,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    itemProvider: KProperty0<*>,
    val columns: c_2,
    val verticalArrangement: Arrangement.Vertical,
    val horizontalArrangement: Arrangement.Horizontal,
    coroutineScope: CoroutineScope,
    graphicsContext: GraphicsContext,
)
