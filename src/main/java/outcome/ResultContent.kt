package outcome

import androidx.compose.runtime.Composable

/** Content that reports a result through onResult. */
interface ResultContent {
    @Composable
    fun Content(onResult: (Any?) -> Unit)
}
