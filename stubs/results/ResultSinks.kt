// Stand-in: compose-destinations' result back navigator under its minified names (the library's own
// implementation is internal): the result goes where the library's ResultRecipient reads it.
package results

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.DestinationSpec

/** Hands a result back to the screen below the current one, then leaves the current one. */
class ResultSink<R>(
    private val navController: NavController,
    private val origin: Class<*>,
    private val resultType: Class<R>,
) {
    fun accept(result: R) {
        navController.previousBackStackEntry?.savedStateHandle?.let {
            val key = "compose-destinations@${origin.name}@${resultType.name}"
            it["$key@canceled"] = false
            it["$key@result"] = result
        }
        navController.navigateUp()
    }
}

object ResultSinks {
    /** The sink for results of type [resultType] that [origin] hands back. */
    fun <R> resultSink(navController: NavController, resultType: Class<R>, origin: DestinationSpec<*>): ResultSink<R> =
        ResultSink(navController, origin.javaClass, resultType)
}
