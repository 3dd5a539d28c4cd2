package analytics

typealias AnalysisEventType = events.AnalysisEventType
