package tracking

typealias AnalysisErrorType = events.AnalysisErrorType

typealias ErrorTap = events.ErrorTap

typealias PaywallSubScreenSource = events.PaywallSubScreenSource
