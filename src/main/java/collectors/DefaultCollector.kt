package collectors

/** The singleton the collect-while-started helpers hand to their collector. */
object DefaultCollector
