package app.remoteconfig

import androidx.compose.runtime.RecomposeScope

/** An entry an [ItemHolder] lists. */
typealias Item = Any

/** Entries shown by a composition ([scope]), and the one in use ([current]). */
class ItemHolder(var current: Item?, val items: MutableList<Item>, var scope: RecomposeScope?)

/** Matches the entries equal to [item]; [kind] is its index in the lambda group (1). */
class ItemPredicate(private val item: Item, private val kind: Int) : (Item) -> Boolean {
    override fun invoke(other: Item): Boolean = other == item
}
