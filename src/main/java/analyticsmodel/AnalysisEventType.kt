package analyticsmodel

typealias AnalysisEventType = events.AnalysisEventType
