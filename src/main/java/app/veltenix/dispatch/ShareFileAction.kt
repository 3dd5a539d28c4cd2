package app.veltenix.dispatch

import analyzestate.ShowAnalysisProblem
import veltenix.app.core.network.exception.VeltenixException

/**
 * An effect of the reshoot screens with what it carries: kind 14 is the analysis failing with [captured]; made
 * with a file path alone, it shares the file at [filePath].
 */
class ShareFileAction(private val captured: Any?, private val kind: Int) : () -> Any? {
    constructor(filePath: String) : this(filePath, 0)

    val filePath: String get() = captured as String

    override fun invoke(): Any? = when (kind) {
        14 -> ShowAnalysisProblem(captured as VeltenixException)
        else -> throw IllegalArgumentException("no effect $kind")
    }
}
