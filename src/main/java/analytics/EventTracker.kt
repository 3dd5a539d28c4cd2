package analytics

typealias EventTracker = AnalyticsSink
