// Stand-in: y.x_2 (kind 1) is an R8-merged compose-foundation lambda: a new grid state (z.D_2) at item [index],
// [offset] pixels in.
package y

import androidx.compose.foundation.lazy.grid.LazyGridState

class x_2(private val index: Int, private val offset: Int, kind: Int) : () -> z.D_2 {
    override fun invoke(): z.D_2 = z.D_2(LazyGridState(index, offset))
}
