package dispatchers

typealias DispatchersProvider = concurrency.DispatchersProvider
