package analytics

typealias VeltenixScreen = analyticsmodel.ScreenName
