package app.flow

/**
 * Where the face analysis of a photo stands.
 */
sealed interface PhotoAnalysisState

/** The analysis is still running. */
object PhotoAnalysisLoading : PhotoAnalysisState

/** The analysis is done and found faces. */
object PhotoAnalysisLoaded : PhotoAnalysisState

/** The analysis is done and found no face. */
object PhotoAnalysisEmpty : PhotoAnalysisState
