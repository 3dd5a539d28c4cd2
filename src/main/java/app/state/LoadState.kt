package app.state

/**
 * What the debug menu's config editor shows: still loading, or the loaded nodes ([Loaded]).
 */
sealed interface LoadState

/** The nodes are still being read. */
object Loading : LoadState
