/*
 * Supplies nav-options blocks that leave the builder untouched whatever their kind. The companion
 * holds six shared instances, kinds 0 to 5, created once on first access.
 */
package app.nav.bindings

import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder

class DestinationBlocks(
    val kind: Int
) : (DestinationsNavOptionsBuilder) -> Unit {
    override fun invoke(builder: DestinationsNavOptionsBuilder) { /* empty */ }

    companion object {
        val zeroBlock = DestinationBlocks(0)
        val oneBlock = DestinationBlocks(1)
        val twoBlock = DestinationBlocks(2)
        val threeBlock = DestinationBlocks(3)
        val fourBlock = DestinationBlocks(4)
        val fiveBlock = DestinationBlocks(5)
    }
}
