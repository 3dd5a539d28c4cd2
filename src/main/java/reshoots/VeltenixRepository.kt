package reshoots

typealias VeltenixRepository = repository.ReshootRepository
