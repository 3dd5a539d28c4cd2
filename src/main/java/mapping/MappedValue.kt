package mapping

/**
 * A value produced by a mapper.
 */
interface MappedValue
