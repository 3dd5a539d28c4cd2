package results

/** The reshoot results: the names of the finished photos. */
data class ResultsState(val photos: List<String>)
