/*
 * Maps values to anchor positions and finds the anchor nearest a position, optionally only in one
 * direction. Equality and hash depend on the map alone.
 */
package app.draggable

import kotlin.math.abs

class DraggableAnchors<T>(val anchors: Map<T, Float>) {
    fun closestAnchor(position: Float): T? = anchors.minByOrNull { abs(position - it.value) }?.key

    // Anchors lying on the other side of position never win.
    fun closestAnchor(
        position: Float,
        searchUpwards: Boolean
    ): T? = anchors.minByOrNull { (_, anchorPosition) ->
        val delta = if (searchUpwards) anchorPosition - position else position - anchorPosition
        when {
            // If every anchor lies on the other side, all score infinity and the first entry is
            // returned. An empty map gives null.
            delta < 0 -> Float.POSITIVE_INFINITY
            else -> delta
        }
    }?.key

    /**
     * An unknown value gives NaN rather than null.
     */
    fun positionOf(value: T): Float = anchors[value] ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
