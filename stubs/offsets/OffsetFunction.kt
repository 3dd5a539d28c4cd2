// Stand-in: OffsetFunction is a minified group of Compose animation's offset lambdas. Kind 25, the only one
// called, is the default offset of slideInHorizontally / slideOutHorizontally: minus half the full width.
package offsets

class OffsetFunction(val kind: Int) : (Int) -> Int {
    override fun invoke(fullSize: Int): Int = -fullSize / 2
}
