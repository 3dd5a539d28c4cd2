package veltenix

typealias VeltenixSession = legals.screen.PickResultReceiver
