package common

typealias AnalyticsTracker = uploads.UploadImageRepository
