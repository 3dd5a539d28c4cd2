package app.config

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.state.Loading

/**
 * Type 0 loads the config nodes, skipping iOS and experiment keys;
 * type 1 emits a load state into the collector passed as [first].
 */
internal class ConfigFlowLambda private constructor(private val type: Int, private val repo: ConfigRepository?) {
    constructor(repo: ConfigRepository) : this(0, repo)
    constructor() : this(1, null)

    suspend operator fun invoke(first: Any?, second: Any?): Any? {
        return when (type) {
            0 -> {
                // repo is non-null for type 0 because only the repository constructor sets that
                // type.
                withContext(repo!!.dispatchers.dispatcher) {
                    val store = repo.store.config.getAll()
                    // The prefix checks are case-sensitive: "ios_a" is skipped but "IOS_a" is
                    // kept.
                    store.filterKeys {
                        !it.startsWith("ios_") && !it.startsWith("experiment_")
                    }.map { (key, value) -> repo.toConfigNode(key, value) }
                }
            }
            else -> {
                (first as FlowCollector<Any?>).emit(Loading)
                // Unit is returned once the loading state has been emitted.
                Unit
            }
        }
    }
}
