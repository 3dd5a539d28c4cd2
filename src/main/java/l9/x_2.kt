package l9

/** What R8's merged collector adapters capture when they need nothing: [a] is empty. */
object x_2 {
    @JvmField
    val a: Any? = null
}
