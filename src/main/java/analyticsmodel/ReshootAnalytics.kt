package analyticsmodel

typealias AnalysisErrorType = events.AnalysisErrorType

typealias UserPhotoFace = veltenix.app.core.models.analytics.UserPhotoFace
