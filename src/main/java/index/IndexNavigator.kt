package index

/**
 * Walks a linked list of indices stored by the implementer; -1 means "no such index".
 */
interface IndexNavigator {
    fun nextIndex(index: Int): Int

    fun findNextIndex(index: Int): Int

    fun findPreviousIndex(index: Int): Int

    fun previousIndex(index: Int): Int
}
