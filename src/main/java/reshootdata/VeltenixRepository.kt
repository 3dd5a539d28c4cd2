package reshootdata

typealias VeltenixRepository = repository.ReshootRepository
