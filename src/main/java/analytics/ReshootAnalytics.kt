package analytics

typealias AnalysisErrorType = events.AnalysisErrorType

typealias ErrorTap = events.ErrorTap

typealias AnalyticsParams = analyticsmodel.AnalyticsParams

typealias ChooseFaceScreenInfo = analyticsmodel.ChooseFaceScreenInfo

typealias VeltenixScreen = analyticsmodel.ScreenName

typealias UserPhotoFace = veltenix.app.core.models.analytics.UserPhotoFace
