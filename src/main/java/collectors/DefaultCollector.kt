package collectors

typealias DefaultCollector = l9.x_2
