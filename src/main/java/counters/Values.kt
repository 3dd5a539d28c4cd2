/*
 * Wraps an Int as an index or as a count, so the two are distinct types.
 */
package counters

data class IndexValue(val value: Int)

data class CountValue(val value: Int)
