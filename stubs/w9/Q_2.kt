// Stand-in: w9.Q_2 (kind 2) is an R8-merged lambda of compose-foundation's lazy grid: the item provider of
// [state] for the content [content] holds. LazyVerticalGrid (b6.a_2.c) builds the real provider from that
// content, so this provides the content.
package w9

import androidx.compose.runtime.State

class Q_2(kind: Int, private val content: State<*>, state: z.D_2) : () -> Any? {
    override fun invoke(): Any? = content.value
}
