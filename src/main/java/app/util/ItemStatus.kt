package app.util

/** A list of items, each with its status. */
class ItemStatusList(@JvmField val items: Iterable<ItemStatus>)

/** The status of an item of a list. */
sealed interface ItemStatus

/** Still being processed. */
object Pending : ItemStatus

/** Failed. */
object Failed : ItemStatus

/** Rejected. */
object Rejected : ItemStatus
