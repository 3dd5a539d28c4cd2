// Stand-in: A.M (kind 6) is an R8-merged lambda of compose-foundation's lazy grid: the grid's content as
// [content] holds it now. LazyVerticalGrid (b6.a_2.c) turns that content into its items itself.
package A

import androidx.compose.runtime.State

class M(private val content: State<*>, kind: Int) : () -> Any? {
    override fun invoke(): Any? = content.value
}
