package m4

/** A flag that is set once ([v]). */
class f_2 {
    @JvmField
    var v: Boolean = false
}
