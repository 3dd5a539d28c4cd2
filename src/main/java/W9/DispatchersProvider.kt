package W9

typealias DispatchersProvider = concurrency.DispatchersProvider
