package geometry

/** A width and a height in pixels. */
interface SizeSpec {
    fun width(): Int

    fun height(): Int
}
