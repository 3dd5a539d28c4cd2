package ea

/** A list of items, each with its status. */
class l_2(@JvmField val e: Iterable<r_2>)

/** The status of an item of a list. */
sealed interface r_2

/** Still being processed. */
object n_2 : r_2

/** Failed. */
object p_2 : r_2

/** Rejected. */
object q_2 : r_2
