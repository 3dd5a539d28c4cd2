package adapters

typealias CollectorAdapter = H9.b_2
