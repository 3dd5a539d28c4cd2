package app.veltenix.dispatch

typealias ScreenActions = DispatchLambda

typealias DialogPayload = NavigationRouteBuilder

typealias VeltenixStatusMapping = CreateProfileViewModel
